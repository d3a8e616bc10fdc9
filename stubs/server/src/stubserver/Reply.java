package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** What an endpoint answers: header status and message, plus the data (null where the app expects none). */
record Reply(int status, String message, JsonElement data) {

    /** One endpoint: takes the request body, answers a Reply or throws ApiError. */
    interface Handler {
        Reply handle(JsonObject body);
    }

    /** A business error: sent as HTTP 200 with this status and message and data null. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static Reply ok(JsonElement data) {
        return new Reply(0, "成功", data);
    }

    static Reply ok(String message, JsonElement data) {
        return new Reply(0, message, data);
    }

    static ApiError fail(int status, String message) {
        return new ApiError(status, message);
    }
}
