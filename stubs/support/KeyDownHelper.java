package support;

/** Stand-in for the emoji key listener's key-down helper object; its work is done by support.KeyDeletion. */
public final class KeyDownHelper {
}
