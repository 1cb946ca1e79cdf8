package com.norvatro.templatemanagement.harvest.api;

import com.norvatro.templatemanagement.menu.api.MenuConfiguration;

import org.osgi.service.prefs.BackingStoreException;

/**
 * Service to retrieve templates and menu configuration.
 *
 */
public interface TemplateProvider {

    /**
     * SERVICE NAME.
     */
    public static final String SERVICE_NAME = "TemplateManagement";
    
    /**
     * Get the TemplateContainer for a given path.
     * 
     * @param path
     * 
     * @return
     */
    public TemplateContainer getTemplateContainer(String path) throws BackingStoreException;
    
    /**
     * Get configuration data for the templatemenu.
     * 
     * @return
     */
    public MenuConfiguration getMenuConfiguration();
}
