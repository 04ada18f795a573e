// Stands for com.google.firebase.encoders.proto.AtProtobuf (tag set on the field, then build()).
package attributes;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class Attributes {
    public int tag;

    public Protobuf build() { return AtProtobuf.builder().tag(tag).build(); }
}
