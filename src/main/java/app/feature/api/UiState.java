/*
 * The three phases a UiResult can report: request in flight, succeeded, or failed.
 */
package app.feature.api;

public enum UiState {
    LOADING,
    SUCCESS,
    ERROR
}
