/*
 * Supplies Axis bean serializer and deserializer factories so TemplateContainer trees can travel
 * over SOAP under one XML type name and the standard SOAP encoding. Outgoing values are described
 * by the TemplateContainer interface, whose getters give the path, name, subContainers and files
 * properties. Incoming values are rebuilt as TemplateContainerImpl, because an interface cannot be
 * instantiated. The methods hold no state, and each call creates new factory and QName objects.
 */
package com.norvatro.templatemanagement.soap;

import com.norvatro.osgi.services.soap.SerializationProvider;
import com.norvatro.templatemanagement.harvest.api.TemplateContainer;
import com.norvatro.templatemanagement.harvest.api.TemplateContainerImpl;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.SerializerFactory;

import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Creates SerializerFactory and DeserializerFactory for TemplateContainer objects.
 */
public class TemplateContainerSerializerProvider implements SerializationProvider {

    /**
     * Constructor.
     */
    public TemplateContainerSerializerProvider() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norvatro.osgi.services.soap.SerializationProvider#getDeserializerFactory()
     */
    public DeserializerFactory getDeserializerFactory() {
        // The deserializer needs a concrete class, so it targets TemplateContainerImpl rather than
        // the interface that getObjectClass reports.
        return new BeanDeserializerFactory(TemplateContainerImpl.class,
                getQName());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norvatro.osgi.services.soap.SerializationProvider#getEncodingStyle()
     */
    public String getEncodingStyle() {
        // Standard SOAP encoding style URI, the same one the menu configuration provider returns.
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norvatro.osgi.services.soap.SerializationProvider#getQName()
     */
    public QName getQName() {
        // Both factories use this name, so written and read containers share one XML type,
        // distinct from the menu provider's name.
        return new QName("http://soap-ns.example", "template-management");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norvatro.osgi.services.soap.SerializationProvider#getObjectClass()
     */
    public Class getObjectClass() {
        return TemplateContainer.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norvatro.osgi.services.soap.SerializationProvider#getSerializerFactory()
     */
    public SerializerFactory getSerializerFactory() {
        // Names TemplateContainer directly instead of calling getObjectClass, so changing one of
        // the two does not change the other.
        return new BeanSerializerFactory(TemplateContainer.class, getQName());
    }
}
