package app.user;

import app.cache.model.TaskRecord;

/**
 * The signed-in user: the account record kept on this device.
 */
public final class UserInfo {
    public final TaskRecord data;

    public UserInfo(TaskRecord data) {
        this.data = data;
    }

    public final TaskRecord getData() {
        return data;
    }

    public final String getId() {
        return data.userId;
    }

    public final String getNickname() {
        return data.nickname;
    }

    public final String getAvatar() {
        return data.avatar;
    }
}
