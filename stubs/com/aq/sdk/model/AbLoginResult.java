/* Stand-in for the publisher SDK's login result (the SDK is not rebuilt here). */
package com.aq.sdk.model;

public class AbLoginResult {
    private final String uid;
    private final String token;
    private final String gameId;
    private final String channel;

    public AbLoginResult(String uid, String token, String gameId, String channel) {
        this.uid = uid;
        this.token = token;
        this.gameId = gameId;
        this.channel = channel;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getGameId() {
        return gameId;
    }

    public String getChannel() {
        return channel;
    }
}
