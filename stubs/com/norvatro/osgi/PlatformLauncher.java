package com.norvatro.osgi;

import com.norvatro.templatemanagement.soap.bundle.SoapBundleActivator;

import java.util.HashMap;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;

/**
 * Stand-in for the platform that hosts the bundle: starts an embedded Felix framework, starts
 * SoapBundleActivator with its BundleContext, prints what came of it and stops the framework.
 */
public class PlatformLauncher {

    public static void main(String[] args) throws Exception {
        Map<String, String> config = new HashMap<String, String>();
        config.put(Constants.FRAMEWORK_STORAGE, "target/felix-cache");
        config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        Felix framework = new Felix(config);
        framework.start();
        try {
            new SoapBundleActivator().start(framework.getBundleContext());
            System.out.println("SoapBundleActivator started");
        } catch (BundleException e) {
            System.out.println("SoapBundleActivator not started: " + e.getMessage());
        } finally {
            framework.stop();
            framework.waitForStop(0);
        }
    }
}
