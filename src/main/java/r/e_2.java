// Stands for com.google.firebase.encoders.proto.AtProtobuf (s = its tag, d() = build()).
package r;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class e_2 {
    public int s;

    public Protobuf d() { return AtProtobuf.builder().tag(s).build(); }
}
