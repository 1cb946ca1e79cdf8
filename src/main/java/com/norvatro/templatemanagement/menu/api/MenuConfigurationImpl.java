package com.norvatro.templatemanagement.menu.api;

/**
 * Implementation of the menu configuration.
 */
public class MenuConfigurationImpl implements MenuConfiguration {

    /**
     * Zero means no option is set.
     */
    private int menuConfig = 0;

    /**
     * Axis bean deserialization needs this public no-arg constructor and the setter below.
     */
    public MenuConfigurationImpl() {}

    public MenuConfigurationImpl(int menuConfig) {
        this.menuConfig = menuConfig;
    }

    public int getMenuConfig() {
        return menuConfig;
    }

    /**
     * @param menuConfig the menuConfig to set
     */
    public void setMenuConfig(int menuConfig) {
        this.menuConfig = menuConfig;
    }

}
