/*
 * Exposes the menu settings as a single integer value, read-only.
 */
package com.norvatro.templatemanagement.menu.api;

/**
 * Menu configuration settings.
 *
 */
public interface MenuConfiguration {

    public int getMenuConfig();

}
