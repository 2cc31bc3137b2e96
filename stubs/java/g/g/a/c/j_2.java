/*
 * a.E posts its outcome here.
 */
package g.g.a.c;

/**
 * Stand-in for the listener of the HTTP library behind g.g.a.a (not served by any registry).
 * b(body, null) on success, b(null, error) on failure; called on the main thread.
 */
public abstract class j_2 {
    public abstract void b(String body, Exception error);
}
