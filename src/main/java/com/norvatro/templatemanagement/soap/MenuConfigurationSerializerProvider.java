/*
 * Supplies Axis bean serializer and deserializer factories so MenuConfiguration values can travel
 * over SOAP under one XML type name and the standard SOAP encoding. Outgoing values are described
 * by the MenuConfiguration interface, while incoming values are rebuilt as the concrete
 * MenuConfigurationImpl. The methods hold no state, and each call creates new factory and QName
 * objects.
 */
package com.norvatro.templatemanagement.soap;

import com.norvatro.osgi.services.soap.SerializationProvider;
import com.norvatro.templatemanagement.menu.api.MenuConfiguration;
import com.norvatro.templatemanagement.menu.api.MenuConfigurationImpl;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.SerializerFactory;

import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Creates SerializerFactory and DeserializerFactory for MenuConfiguration objects.
 */
public class MenuConfigurationSerializerProvider implements SerializationProvider {

    /**
     * Constructor.
     */
    public MenuConfigurationSerializerProvider() {
    }

    /*
     * (non-Javadoc)
     *
     * @see com.norvatro.osgi.services.soap.SerializationProvider#getDeserializerFactory()
     */
    public DeserializerFactory getDeserializerFactory() {
        // Targets MenuConfigurationImpl because an interface cannot be instantiated; the
        // implementation has the public no-argument constructor and the menuConfig setter that a
        // bean deserializer fills in.
        return new BeanDeserializerFactory(MenuConfigurationImpl.class,
                getQName());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norvatro.osgi.services.soap.SerializationProvider#getEncodingStyle()
     */
    public String getEncodingStyle() {
        // Standard SOAP encoding style URI, the same one the template container provider returns.
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norvatro.osgi.services.soap.SerializationProvider#getQName()
     */
    public QName getQName() {
        // Both factories use this name, so written and read values share one XML type, kept apart
        // from the container provider's name.
        return new QName("http://soap-ns.example", "template-management-menu");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norvatro.osgi.services.soap.SerializationProvider#getSerializerFactory()
     */
    public SerializerFactory getSerializerFactory() {
        // Bean properties are read from the type returned by getObjectClass, so only the
        // menuConfig value from getMenuConfig is written.
        return new BeanSerializerFactory(getObjectClass(), getQName());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norvatro.osgi.services.soap.SerializationProvider#getObjectClass()
     */
    public Class<? extends Object> getObjectClass() {
        return MenuConfiguration.class;
    }
}
