/*
 * Reads single values: primitives, enum indexes, null marks, and whole objects through a
 * deserializer. beginStructure opens a CompositeDecoder for reading elements one at a time.
 */
package decoding;

import serializers.Deserializer;

import structure.ElementDescriptor;

public interface Decoder {
    int decodeEnum(ElementDescriptor enumDescriptor);

    <T> T decodeSerializableValue(Deserializer<T> deserializer);

    byte decodeByte();

    short decodeShort();

    float decodeFloat();

    double decodeDouble();

    boolean decodeBoolean();

    char decodeChar();

    CompositeDecoder beginStructure(ElementDescriptor descriptor);

    int decodeInt();

    void decodeNothing();

    String decodeString();

    long decodeLong();

    /**
     * decodeNullableElement calls this for non-nullable descriptors to decide whether a value
     * follows.
     */
    boolean decodeNotNullMark();
}
