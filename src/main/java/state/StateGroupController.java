package state;

/** Controls a group of view states. */
public class StateGroupController {
}
