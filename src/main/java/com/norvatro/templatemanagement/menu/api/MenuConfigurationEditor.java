package com.norvatro.templatemanagement.menu.api;

/**
 * Editor for the menu configuration.
 */
public interface MenuConfigurationEditor extends MenuConfiguration {

    /**
     * Replaces every flag at once, so keep the bits of options left unchanged.
     */
    public void setMenuConfig(int config);
}
