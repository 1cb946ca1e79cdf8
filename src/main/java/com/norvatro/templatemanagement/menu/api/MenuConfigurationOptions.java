package com.norvatro.templatemanagement.menu.api;

/**
 * Different options for the menu configuration.
 */
public enum MenuConfigurationOptions {
    
    /**
     * Each mask is a distinct single bit, so options combine with | and are tested with &. For
     * example, FILE_MENU | SHOW_ICON = 0x401.
     */
    FILE_MENU(0x01),
    FILE_MENU_HIERARCHICAL(0x02),
    FILE_MENU_SELECT(0x04),
    WORKPLACE_MENU(0x08),
    WORKPLACE_MENU_HIERARCHICAL(0x10),
    WORKPLACE_MENU_SELECT(0x20),
    TOP_MENU(0x40),
    TOP_MENU_HIERARCHICAL(0x80),
    TOP_MENU_SELECT(0x100),
    SHOW_EXTENSION(0x200),
    SHOW_ICON(0x400),
    ALLOW_MACRO_EXECUTION(0x800),
    /**
     * A new option needs the next unused bit, 0x2000.
     */
    REASSIGN_ROOTS_CHILD_CHILDREN_TO_ROOT(0x1000);

    int mask;
    
    /**
     * Use menu configuration flags to set features.
     * 
     * @param mask
     */
    private MenuConfigurationOptions(int mask) {
        this.mask = mask;
    }

    /**
     * @return the mask
     */
    public int getMask() {
        return mask;
    }
}
