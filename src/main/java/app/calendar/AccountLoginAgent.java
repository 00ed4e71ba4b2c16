package app.calendar;

/**
 * The signed-in account's VIP state as the server last answered it: status 1 is VIP.
 */
public final class AccountLoginAgent {
    public final int status;
    public final long expireTime;

    public AccountLoginAgent(int status, long expireTime) {
        this.status = status;
        this.expireTime = expireTime;
    }

    public int getStatus() {
        return status;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
