/*
 * Maps a phone maker to its lowercase brand string; xiaomi is the only constant.
 */
package wu.fei.myditu.Other.Public_Class;

/**
 * 手机厂商（Build.BRAND 的小写）
 */
public enum PhoneOS {
    XIAOMI("xiaomi");

    private final String brand;

    PhoneOS(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }
}
