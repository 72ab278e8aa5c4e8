package com.talvibex.laser.api.logging;

/**
 * An exception that is thrown only if a suitable <code>Log</code> instance
 * cannot be created by the corresponding factory methods.
 */
public class LogConfigurationException extends RuntimeException {

    private static final long serialVersionUID = 8486587136871052495L;
    
    /**
     * Constructs a new exception with <code>null</code> as its detail message.
     */
    public LogConfigurationException() {
        super();
    }

    /**
     * Constructs a new exception with the specified detail message.
     *
     * @param message The detail message, which is saved for later retrieval
     *  by the {@link #getMessage} method
     */
    public LogConfigurationException(String message) {
        super(message);
    }

    /**
     * Constructs a new exception with the specified cause and a
     * detail message of <code>(cause==null ? null : cause.toString())</code>.
     *
     * @param cause The cause (which is saved for later retrieval by the
     *  {@link #getCause} method). (A <code>null</code> value is permitted,
     *  and indicates that the cause is nonexistent or unknown.)
     */
    public LogConfigurationException(Throwable cause) {
        // With a null cause the message becomes "null (Caused by null)" through the two-argument
        // constructor.
        this( ((cause == null) ? null : cause.toString()), cause );
    }

    /**
     * Constructs a new exception with the specified detail message and
     * cause. The cause is appended to the detail message and stored so that
     * <code>getCause</code> can be safely called.
     *
     * @param message The detail message, which is saved for later retrieval
     *  by the {@link #getMessage} method
     * @param cause The cause (which is saved for later retrieval by the
     *  {@link #getCause} method). (A <code>null</code> value is permitted,
     *  and indicates that the cause is nonexistent or unknown.)
     */
    public LogConfigurationException(String message, Throwable cause) {
        // The cause is kept in this class's own field and not passed to the superclass, so the JDK
        // cause slot stays unset and getCause is overridden to read it. A null message or cause
        // appears here as the word "null".
        super(message + " (Caused by " + cause + ")");
        this.cause = cause;
    }
    
    /**
     * This field is assigned after the superclass constructor runs, so getCause returns null if it
     * is called during super construction.
     */
    protected Throwable cause = null;

    /**
     * Returns the cause of this runtime exception, or <code>null</code> if the
     * cause is nonexistent or unknown.
     *
     * @return The cause of this runtime exception.
     */
    public Throwable getCause() {
        // Overrides the JDK getCause so the locally stored cause is what callers see.
        return (this.cause);
    }
}
