package wu.fei.myditu.View.Custom;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter implements WheelAdapter
{

  private int minValue;
  private int maxValue;
  private String format;

  /**
   * Constructor
   * @param minValue the wheel min value
   * @param maxValue the wheel max value
   */
  public NumericWheelAdapter(int minValue, int maxValue)
  {
    this(minValue, maxValue, null);
  }

  /**
   * Constructor
   * @param minValue the wheel min value
   * @param maxValue the wheel max value
   * @param format the format string
   */
  public NumericWheelAdapter (int minValue, int maxValue, String format)
  {
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.format = format;
  }

  @Override
  public String getItem (int index)
  {
    // Indexes outside 0 to count-1 yield null.
    if (index >= 0 && index < getItemsCount()) {
      int value = minValue + index;
      // A format such as "%02d" turns 5 into "05".
      return format != null ? String.format(format, value) : Integer.toString(value);
    }
    return null;
  }

  @Override
  public int getItemsCount ()
  {
    // The range is inclusive, so 1 to 12 gives 12 items.
    return maxValue - minValue + 1;
  }

  @Override
  public int getMaximumLength()
  {
    int max = Math.max(Math.abs (maxValue), Math.abs(minValue));
    int res = Integer.toString (max).length();
    // Adds one character for the minus sign. For min -5 and max 12, "12" has length 2, so the
    // result is 3.
    return minValue < 0 ? res + 1 : res;
  }
}
