package wu.fei.myditu.View.Activity;

import java.util.Map;

/**
 * What Act_Recharge reads of the map that Alipay's payV2 answers: the status ("9000" = paid)
 * and the result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> map) {
        resultStatus = map.get("resultStatus");
        result = map.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
