package consent;

/** Stand-in for the consent SDK's form-loaded listener. */
public interface FormLoadListener {
    void onFormLoaded(LoadedForm form);
}
