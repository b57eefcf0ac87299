package mod.lwhrvw.astrocraft.deepsky;

/**
 * A custom deep-sky object of the settings.
 */
public class ConfigurableDSO {
    public ConfigurableDSO() {
    }
}
