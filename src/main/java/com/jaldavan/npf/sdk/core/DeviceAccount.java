package com.jaldavan.npf.sdk.core;

/**
 * デバイスアカウント。ID とパスワードのペアを保持します。
 */
public final class DeviceAccount {

    /**
     * [id]でデータクラスを初期化します。
     *
     * @param id デバイス ID。
     * @param password デバイスパスワード。
     */
    public DeviceAccount(String id, String password) {

        // Both fields feed equals and hashCode, so the id and password pair together form the
        // identity.
        Bb.n_2.e(id, "id");
        Bb.n_2.e(password, "password");
        this.deviceId = id;
        this.devicePassword = password;
    }

    /**
     * デバイス ID
     */
    public final String deviceId;

    /**
     * デバイスパスワード
     */
    public final String devicePassword;

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDevicePassword() {
        return this.devicePassword;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     */
     public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so no subclass can break the symmetry of this instanceof check.
        if (other instanceof DeviceAccount) {
            DeviceAccount that = (DeviceAccount) other;
            return (
                Bb.n_2.a(this.deviceId, that.deviceId)
                && Bb.n_2.a(this.devicePassword, that.devicePassword)
            );
        }
        return false;
     }

    /**
     * Returns a hash code value for the object.
     */
     public int hashCode() {
        // Example: id "a" (97) and password "b" (98) give 97 * 31 + 98 = 3105. Overflow wraps
        // silently.
        return this.deviceId.hashCode() * 31 + this.devicePassword.hashCode();
     }

    @Override
    public String toString() {
        return "DeviceAccount(id=" + deviceId + ", password=" + devicePassword + ')';
    }

}
