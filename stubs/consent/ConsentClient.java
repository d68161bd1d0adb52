package consent;

/** Stand-in for the consent SDK's client; the code only hands it on. */
public final class ConsentClient {
}
