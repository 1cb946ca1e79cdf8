/*
 * Registers the template container and menu configuration serialization providers as OSGi services
 * when the bundle starts, and unregisters them when it stops. doStart fills a list of service
 * registrations, and doStop walks that same list, so doStop withdraws only what doStart
 * registered. The context used for registration comes from the parent activator.
 */
package com.norvatro.templatemanagement.soap.bundle;

import com.norvatro.osgi.AbstractLicenseAwareBundleActivator;
import com.norvatro.osgi.services.soap.SerializationProvider;
import com.norvatro.templatemanagement.soap.MenuConfigurationSerializerProvider;
import com.norvatro.templatemanagement.soap.TemplateContainerSerializerProvider;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.ServiceRegistration;

/**
 * Activator of the bundle that contains the SOAP related classes of this plugin.
 */
public class SoapBundleActivator extends AbstractLicenseAwareBundleActivator {

    /**
     * Collection of ServiceRegistrations.
     */
    private List<ServiceRegistration> serviceRegistrations = new ArrayList<ServiceRegistration>();

    /**
     * Constructor.
     */
    public SoapBundleActivator() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norvatro.osgi.AbstractLicenseAwareBundleActivator#doStart()
     */
    @Override
    public void doStart() throws Exception {
        // Registered under the SerializationProvider interface name with no service properties;
        // the returned registration is kept so doStop can withdraw it.
        this.serviceRegistrations.add(context
                .registerService(
                        SerializationProvider.class.getName(),
                        new TemplateContainerSerializerProvider(),
                                null));
        // Uses the same interface name as the container provider, so the two services differ only
        // by the object class and QName each reports.
        this.serviceRegistrations.add(context
                .registerService(
                        SerializationProvider.class.getName(),
                        new MenuConfigurationSerializerProvider(),
                                null));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norvatro.osgi.AbstractLicenseAwareBundleActivator#doStop()
     */
    @Override
    public void doStop() throws Exception {
        // Visits each registration added in doStart, in the order they were registered.
        for (ServiceRegistration registration : this.serviceRegistrations) {
            // Withdraws the service from the framework, so it is no longer offered to other
            // bundles.
            registration.unregister();
        }
    }

}
