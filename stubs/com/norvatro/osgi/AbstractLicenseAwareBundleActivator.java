package com.norvatro.osgi;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

/**
 * Stand-in for the platform's licence-aware activator base. start checks the licence before
 * doStart; the licence server is not to be had here, so this stand-in always refuses.
 */
public abstract class AbstractLicenseAwareBundleActivator implements BundleActivator {

    /**
     * Context of the started bundle.
     */
    protected BundleContext context;

    public abstract void doStart() throws Exception;

    public abstract void doStop() throws Exception;

    public void start(BundleContext bundleContext) throws Exception {
        if (!isLicensed(bundleContext)) {
            throw new BundleException("No valid licence: the licence server refused the bundle");
        }
        this.context = bundleContext;
        doStart();
    }

    public void stop(BundleContext bundleContext) throws Exception {
        doStop();
    }

    /**
     * Stand-in for the licence server: it always refuses.
     */
    private boolean isLicensed(BundleContext bundleContext) {
        return false;
    }
}
