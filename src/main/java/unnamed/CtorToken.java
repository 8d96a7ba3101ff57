package unnamed;

/**
 * Token type taken by the public TaskResult constructor.
 */
public class CtorToken {
}
