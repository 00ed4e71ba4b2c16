package app.cache.model;

/**
 * The signed-in account: who it is (id, name, avatar, number), its session and the header that
 * signs requests.
 */
public class TaskRecord {
    public String userId;
    public String nickname;
    public String avatar;
    public String supaNo;
    public String channel;
    public String token;
    public String sessionToken;
    public String authHeader;
}
