/*
 * Element-wise reading of a structure opened by Decoder.beginStructure. Each read names the
 * structure's descriptor and the element index, and endStructure closes the structure.
 * AbstractDecoder implements the typed element reads by delegating to primitive reads, leaving
 * getDecoder, decodeCollectionSize and endStructure to subclasses.
 */
package decoding;

import app.AppContext;

import serializers.Deserializer;
import serializers.Serializer;

import structure.ElementDescriptor;

public interface CompositeDecoder {
    <T> T decodeSerializableElement(ElementDescriptor descriptor, int index, Deserializer<T> deserializer, T t);

    byte decodeByteElement(AppContext descriptor, int index);

    long decodeLongElement(AppContext descriptor, int index);

    int decodeIntElement(ElementDescriptor descriptor, int index);

    double decodeDoubleElement(AppContext descriptor, int index);

    /**
     * The final argument carries a previous value; AbstractDecoder ignores it and returns null
     * only when the not-null mark is absent.
     */
    Object decodeNullableElement(ElementDescriptor descriptor, int index, Serializer deserializer, Object t);

    AbstractDecoder getDecoder();

    int decodeCollectionSize(ElementDescriptor descriptor);

    void endStructure(ElementDescriptor descriptor);

    float decodeFloatElement(AppContext descriptor, int index);

    boolean decodeBooleanElement(AppContext descriptor, int index);

    String decodeStringElement(ElementDescriptor descriptor, int index);

    void finishDecoding();

    short decodeShortElement(AppContext descriptor, int index);

    char decodeCharElement(AppContext descriptor, int index);
}
