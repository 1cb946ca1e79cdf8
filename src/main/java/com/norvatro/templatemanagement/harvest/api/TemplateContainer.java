package com.norvatro.templatemanagement.harvest.api;

import com.norvatro.filesystem.beans.FileBean;

/**
 * Container that contains a list of FileBeans and a list of sub-containers.
 *
 */
public interface TemplateContainer {

    /**
     * @return the path
     */
    public String getPath();

    /**
     * @return the name
     */
    public String getName();
    
    /**
     * Get sub-containers in this container.
     * 
     * @return
     */
    public TemplateContainer[] getSubContainers();
    
    /**
     * Get files in this TemplateContainer.
     * 
     * @return
     */
    public FileBean[] getFiles();
}
