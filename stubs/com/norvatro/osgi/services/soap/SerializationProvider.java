package com.norvatro.osgi.services.soap;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.SerializerFactory;

/**
 * Stand-in for the platform's SerializationProvider service interface: a service through which the
 * platform's SOAP service maps a Java type to an XML type. Only the members this project uses.
 */
public interface SerializationProvider {

    public DeserializerFactory getDeserializerFactory();

    public String getEncodingStyle();

    public QName getQName();

    public SerializerFactory getSerializerFactory();

    public Class<? extends Object> getObjectClass();
}
