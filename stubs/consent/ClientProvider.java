package consent;

/** Stand-in for the consent SDK's provider of its current client. */
public interface ClientProvider extends di.Provider {
}
