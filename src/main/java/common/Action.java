package common;

/** An action handed on with a callback. */
public interface Action {
}
