package com.norvatro.templatemanagement.harvest.api;

import com.norvatro.filesystem.beans.FileBean;

/**
 * Implementation of the template container.
 */
public class TemplateContainerImpl implements TemplateContainer {

    private String path;

    private String name;

    private TemplateContainer[] subContainers;

    private FileBean[] files;

    /**
     * Axis bean deserialization needs this public no-arg constructor and the setters below.
     */
    public TemplateContainerImpl() {}

    public String getPath() {
        return path;
    }

    /**
     * @param path the path to set
     */
    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    public TemplateContainer[] getSubContainers() {
        return subContainers;
    }

    /**
     * @param subContainers the subContainers to set
     */
    public void setSubContainers(TemplateContainer[] subContainers) {
        this.subContainers = subContainers;
    }

    public FileBean[] getFiles() {
        return files;
    }

    /**
     * @param files the files to set
     */
    public void setFiles(FileBean[] files) {
        this.files = files;
    }

}
