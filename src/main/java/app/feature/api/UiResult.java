/*
 * Carries one snapshot of an async request for the UI: its UiState, a message and the typed
 * result. The fields are final. Equality, hashing and toString all use the three fields, so two
 * results with the same state, message and payload compare equal.
 */
package app.feature.api;

import java.util.Objects;

public final class UiResult<T> {
    public final String message;
    public final T result;
    public final UiState state;

    public UiResult(UiState state, String message, T result) {
        this.state = state;
        this.message = message;
        this.result = result;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UiResult) {
                UiResult uiResult = (UiResult) obj;
                if (Objects.equals(this.state, uiResult.state) && Objects.equals(this.message, uiResult.message) && Objects.equals(this.result, uiResult.result)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        UiState uiState = this.state;
        int resultHash = 0;
        // The hash is ((state hash * 31) + message hash) * 31 + result hash, using 0 for any null
        // field; for example, all three null gives (0*31+0)*31+0 = 0.
        int hashCode = (uiState != null ? uiState.hashCode() : 0) * 31;
        String message = this.message;
        int partialHash = (hashCode + (message != null ? message.hashCode() : 0)) * 31;
        T result = this.result;
        if (result != null) {
            resultHash = result.hashCode();
        }
        return partialHash + resultHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ResultUI(state=");
        builder.append(this.state);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", result=");
        builder.append(this.result);
        builder.append(")");
        return builder.toString();
    }
}
