/*
 * Starts an embedded Felix framework and runs SoapBundleActivator's doStart against its context,
 * then checks the SerializationProvider services it registers. The tests read those services back
 * from the registry, map them into an Axis type mapping registry and round-trip a template
 * container tree and a menu configuration through a SOAP-encoded message. Each test gets a fresh
 * framework and activator from startBundle, and stopFramework tears the framework down afterwards.
 */
package com.norvatro.templatemanagement.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvatro.filesystem.beans.FileBean;
import com.norvatro.osgi.services.soap.SerializationProvider;
import com.norvatro.templatemanagement.harvest.api.TemplateContainer;
import com.norvatro.templatemanagement.harvest.api.TemplateContainerImpl;
import com.norvatro.templatemanagement.menu.api.MenuConfigurationImpl;
import com.norvatro.templatemanagement.menu.api.MenuConfigurationOptions;
import com.norvatro.templatemanagement.soap.bundle.SoapBundleActivator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.axis.Constants;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.client.AxisClient;
import org.apache.axis.encoding.TypeMappingRegistry;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.message.RPCElement;
import org.apache.axis.message.RPCParam;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.felix.framework.Felix;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * The bundle's providers as a running Felix framework holds them, started behind the licence check.
 */
public class SoapBundleTest {

    private Felix framework;

    private SoapBundleActivator activator;

    private String xml;

    @Before
    public void startBundle() throws Exception {
        // Storage under target/felix-test; the framework must be started before its bundle context
        // can be used to register or look up services.
        framework = new Felix(Collections.singletonMap(
                org.osgi.framework.Constants.FRAMEWORK_STORAGE, "target/felix-test"));
        framework.start();
        final BundleContext bundleContext = framework.getBundleContext();
        // The anonymous subclass sets the protected context field in an instance initializer, so
        // doStart can run without start, whose licence check returns false and throws
        // BundleException.
        activator = new SoapBundleActivator() {
            {
                context = bundleContext;
            }
        };
        activator.doStart();
    }

    @After
    public void stopFramework() throws Exception {
        framework.stop();
        // A timeout of 0 waits until the framework has fully stopped, so the next test's framework
        // does not start on the same storage while this one is still shutting down.
        framework.waitForStop(0);
    }

    private List<SerializationProvider> providers() throws Exception {
        BundleContext bundleContext = framework.getBundleContext();
        List<SerializationProvider> providers = new ArrayList<SerializationProvider>();
        // With a null filter every SerializationProvider is returned; getServiceReferences gives
        // null rather than an empty array when none are registered, hence the null guard below,
        // which yields an empty list.
        ServiceReference<?>[] references = bundleContext.getServiceReferences(
                SerializationProvider.class.getName(), null);
        for (int i = 0; references != null && i < references.length; i++) {
            providers.add((SerializationProvider) bundleContext.getService(references[i]));
        }
        return providers;
    }

    @Test
    public void startRegistersBothProvidersAndStopWithdrawsThem() throws Exception {
        Set<QName> qNames = new HashSet<QName>();
        for (SerializationProvider provider : providers()) {
            qNames.add(provider.getQName());
        }
        Set<QName> expected = new HashSet<QName>();
        expected.add(new QName("http://soap-ns.example", "template-management"));
        expected.add(new QName("http://soap-ns.example", "template-management-menu"));
        assertEquals(expected, qNames);

        // After doStop no SerializationProvider reference should remain in the registry.
        activator.doStop();
        assertEquals(0, providers().size());
    }

    /**
     * Maps the registered providers as the platform's SOAP service would, writes value into a
     * SOAP-encoded message (kept in xml) and reads it back.
     */
    private Object roundTrip(Object value) throws Exception {
        MessageContext messageContext = new MessageContext(new AxisClient());
        TypeMappingRegistry registry = messageContext.getTypeMappingRegistry();
        for (SerializationProvider provider : providers()) {
            // Each provider is registered under its own encoding style with its class, QName and
            // factories, the same four values a SOAP service would take from it.
            registry.getOrMakeTypeMapping(provider.getEncodingStyle()).register(
                    provider.getObjectClass(), provider.getQName(),
                    provider.getSerializerFactory(), provider.getDeserializerFactory());
        }
        QName fileQName = new QName("urn:filesystem", "file");
        // FileBean has no provider, so it gets plain bean factories under SOAP 1.1 encoding for
        // the files arrays inside containers.
        registry.getOrMakeTypeMapping(Constants.URI_SOAP11_ENC).register(FileBean.class,
                fileQName, new BeanSerializerFactory(FileBean.class, fileQName),
                new BeanDeserializerFactory(FileBean.class, fileQName));

        SOAPEnvelope envelope = new SOAPEnvelope();
        envelope.addBodyElement(new RPCElement("urn:test", "echo",
                new Object[] {new RPCParam("value", value)}));
        Message out = new Message(envelope);
        out.setMessageContext(messageContext);
        // Serializing the envelope here uses the registry above; the text is kept in xml for
        // assertions on the written type names.
        xml = out.getSOAPPartAsString();

        Message in = new Message(xml);
        // Parsing with the same message context makes the reader use the same type mappings as the
        // writer.
        in.setMessageContext(messageContext);
        RPCElement body = (RPCElement) in.getSOAPEnvelope().getFirstBody();
        return ((RPCParam) body.getParams().get(0)).getObjectValue();
    }

    private static TemplateContainerImpl container(String name, int files,
            TemplateContainer... subContainers) {
        TemplateContainerImpl container = new TemplateContainerImpl();
        container.setPath("/templates/" + name);
        container.setName(name);
        container.setSubContainers(subContainers);
        // Each slot is filled with a new FileBean; subContainers is an empty array, not null, when
        // no varargs are passed.
        container.setFiles(new FileBean[files]);
        for (int i = 0; i < files; i++) {
            container.getFiles()[i] = new FileBean();
        }
        return container;
    }

    @Test
    public void templateContainerTreeRoundTrips() throws Exception {
        // root has 1 file; letters has 2 and forms 3, so sub-container i has i + 2 files: i = 0
        // gives 2, i = 1 gives 3.
        TemplateContainer root = container("root", 1, container("letters", 2),
                container("forms", 3));

        TemplateContainer read = (TemplateContainerImpl) roundTrip(root);
        // The container's QName local part must appear in the xml as a prefixed type name followed
        // by a closing quote.
        assertTrue(xml.contains(":template-management\""));
        assertEquals("/templates/root", read.getPath());
        assertEquals("root", read.getName());
        assertEquals(1, read.getFiles().length);
        assertEquals(2, read.getSubContainers().length);
        for (int i = 0; i < 2; i++) {
            TemplateContainer sub = read.getSubContainers()[i];
            // Elements of the interface-typed array must come back as the concrete class.
            assertTrue(sub instanceof TemplateContainerImpl);
            assertEquals(root.getSubContainers()[i].getPath(), sub.getPath());
            assertEquals(root.getSubContainers()[i].getName(), sub.getName());
            assertEquals(i + 2, sub.getFiles().length);
            assertEquals(0, sub.getSubContainers().length);
        }
    }

    @Test
    public void menuConfigurationRoundTrips() throws Exception {
        int flags = MenuConfigurationOptions.FILE_MENU.getMask()
                | MenuConfigurationOptions.SHOW_ICON.getMask();
        // The OR of the two masks must equal 0x401, the value then sent through the round trip.
        assertEquals(0x401, flags);

        int read = ((MenuConfigurationImpl) roundTrip(new MenuConfigurationImpl(flags)))
                .getMenuConfig();
        assertEquals(flags, read);
        assertTrue((read & MenuConfigurationOptions.FILE_MENU.getMask()) != 0);
        assertTrue((read & MenuConfigurationOptions.SHOW_ICON.getMask()) != 0);
        // A bit not set before serialization must still be clear afterwards.
        assertEquals(0, read & MenuConfigurationOptions.TOP_MENU.getMask());
    }
}
