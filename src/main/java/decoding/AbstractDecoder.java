/*
 * Base decoder whose element-level reads check the descriptor for null, ignore the descriptor and
 * the index, and call the matching primitive read that subclasses implement. Nullable elements
 * consult the deserializer's descriptor and then the not-null mark before decoding. Service
 * lookups go through the provider getters and unwrap the provider's value. The class also carries
 * static helpers for comparing signatures by their signer infos, packing 32-bit words into 30-bit
 * limbs, and choosing a logger mode from the running VM.
 */
package decoding;

import android.graphics.Path;

import annotations.AnnotationSet;

import app.AppContext;

import bytes.ByteUtils;

import canon.ValueCanonicalizer;

import classinfo.ClassInfo;

import common.Component;

import crypto.CryptoProvider;
import crypto.CryptoSecret;

import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;

import inject.ServiceProvider;

import app.isoparser.PlatformLogger;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import secrets.SecretBytes;

import kotlin.sequences.Sequence;

import serializers.Deserializer;
import serializers.Serializer;

import services.ServiceContainer;

import signing.Signature;
import signing.SignerInfo;
import signing.SignerParameter;

import structure.ElementDescriptor;

import jalvenia.Account;

import typerefs.TypeReference;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public abstract class AbstractDecoder implements Decoder, CompositeDecoder, ServiceContainer, Component {

    public static final int[] gaps = new int[]{13, 41, 121, 337, 897, 2305};

    /*
    Two signatures are equal when every signer info of the first has a matching,
    not yet used signer info in the second; the second is searched backwards when
    the first parameters of both differ.
    */
    public static boolean equalSignatures(Signature signature1, Signature signature2) {
        // Both arrays are cloned; matched entries of the second are later set to null, and this
        // keeps that marking out of the signature's own array.
        SignerInfo[] signerInfos1 = (SignerInfo[])signature1.signerInfos.clone();
        SignerInfo[] signerInfos2 = (SignerInfo[])signature2.signerInfos.clone();

        if (signerInfos1.length != signerInfos2.length) {
            return false;
        }

        // The search direction is chosen only when both first signer infos carry a first
        // parameter; otherwise the forward search is used.
        boolean flag = signerInfos1[0].getFirstParameter() != null && signerInfos2[0].getFirstParameter() != null;
        boolean issuerAndSerialNumber = false;

        if (flag) {
            issuerAndSerialNumber = !signerInfos1[0].getFirstParameter().type.matches(signerInfos2[0].getFirstParameter().type);
        }

        for (int i = 0; i != signerInfos1.length; i++) {
            SignerInfo infoI = signerInfos1[i];
            boolean equal = false;

            if (issuerAndSerialNumber) {
                // Backward search: with three entries each, every entry of the first signature is
                // tried against index 2, then 1, then 0.
                for (int j = signerInfos2.length - 1; j >= 0; j--) {
                    final SignerInfo infoJ = signerInfos2[j];
                    if (infoJ == null) {
                        continue;
                    }
                    if (sameParameters(infoI, infoJ)) {
                        // Nulling the match lets each entry of the second signature satisfy at
                        // most one entry of the first. For example, first [A, A] against second
                        // [A, B]: the first A takes index 0, the second A finds only B, and the
                        // result is false.
                        signerInfos2[j] = null;
                        equal = true;
                        break;
                    }
                }
            } else {
                for (int j = 0; j != signerInfos2.length; j++) {
                    final SignerInfo infoJ = signerInfos2[j];
                    if (infoJ == null) {
                        continue;
                    }
                    if (sameParameters(infoI, infoJ)) {
                        signerInfos2[j] = null;
                        equal = true;
                        break;
                    }
                }
            }

            // A single entry without a partner fails the whole comparison.
            if (!equal) {
                return false;
            }
        }

        return true;
    }

    public static boolean sameParameters(SignerInfo s1, SignerInfo s2) {
        // Entry counts are compared first, before the parameter arrays are fetched.
        if (s1.parameterList.entries.length != s2.parameterList.entries.length) {
            return false;
        }

        SignerParameter[] p1 = s1.getParameters();
        SignerParameter[] p2 = s2.getParameters();

        if (p1.length != p2.length) {
            return false;
        }

        // Parameters are compared position by position, so the same parameters in a different
        // order do not match.
        for (int i = 0; i != p1.length; i++) {
            SignerParameter o1 = p1[i];
            SignerParameter o2 = p2[i];

            if (o1 == o2) {
                continue; // Same reference or both are null
            }

            if (o1 == null || o2 == null) {
                return false; // One is null while the other is not
            }

            // A pair matches only when the types match and the canonicalized values are equal; any
            // other non-null pair falls through to the false return.
            if (o1.type.matches(o2.type)) {
                if (ValueCanonicalizer.canonicalize(o1.value).equals(ValueCanonicalizer.canonicalize(o2.value))) {
                    continue; // Compare values for equality
                }
            }

            return false; // Parameters do not match
        }

        return true;
    }


    @Override
    public boolean decodeBooleanElement(AppContext descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeBoolean();
    }

    @Override
    public byte decodeByteElement(AppContext descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeByte();
    }

    @Override
    public char decodeCharElement(AppContext descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeChar();
    }

    @Override
    public double decodeDoubleElement(AppContext descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeDouble();
    }

    @Override
    public float decodeFloatElement(AppContext descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeFloat();
    }

    @Override
    public int decodeIntElement(ElementDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeInt();
    }

    @Override
    public long decodeLongElement(AppContext descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeLong();
    }

    @Override
    public short decodeShortElement(AppContext descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeShort();
    }

    @Override
    public String decodeStringElement(ElementDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return decodeString();
    }

    @Override
    public void finishDecoding() {
    }

    @Override
    public <T> T decodeSerializableElement(ElementDescriptor descriptor, int index, Deserializer<T> deserializer, T t) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        // The previous-value argument t is ignored; a fresh value is always decoded.
        return (T) decodeSerializableValue(deserializer);
    }

    @Override
    public Object decodeNullableElement(ElementDescriptor descriptor, int index, Serializer deserializer, Object t) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        // A nullable descriptor lets the deserializer itself handle null. Otherwise
        // decodeNotNullMark decides, and when it returns false, null is returned without reading a
        // value.
        return (deserializer.getDescriptor().isNullable() || decodeNotNullMark()) ? decodeSerializableValue(deserializer) : null;
    }

    public CryptoSecret copySecret(SecretBytes s) {
        if (!(s instanceof SecretBytes)) {
            throw new IllegalArgumentException("unrecognized TlsSecret - cannot copy data: " +
                    s.getClass().getName());
        }

        byte[] data;

        // The source bytes are copied while holding the secret's monitor, so the copy cannot
        // interleave with other code that synchronizes on the same object.
        synchronized (s) {
            data = ByteUtils.copy(s.data);
        }

        // The result gets a further copy of its own array; this must also be a CryptoProvider, or
        // the cast throws ClassCastException.
        return new CryptoSecret((CryptoProvider)this, ByteUtils.copy(data));
    }

    // Packs 32-bit words from src into 30-bit limbs in dst.
    public static void packBits(int numValues, int[] src, int[] dst) {
        // numValues counts bits, not words. Each pass emits one 30-bit limb and loads another
        // source word when fewer bits are buffered than the limb needs. Trace for 64: load src[0]
        // (count 32), emit, leaving 2 bits and 34 to go; load src[1] shifted by 2 (count 34),
        // emit, leaving 4 bits and 4 to go; emit the last 4 bits into dst[2].
        long bits = 0;
        int count = 0;
        int i = 0, j = 0;
        while (numValues > 0) {
            // The final limb asks only for the bits still wanted, so no extra source word is read
            // past the end of the input.
            int available = Math.min(30, numValues);
            if (count < available) {
                // Masking with 0xFFFFFFFFL stops sign extension of negative words; at most 29 + 32
                // = 61 bits are buffered, which fits in the long.
                bits |= ((long)src[i++] & 0xFFFFFFFFL) << count;
                count += 32;
            }
            dst[j++] = (int)bits & ((1 << 30) - 1);
            bits >>>= 30;
            count -= 30;
            numValues -= 30;
        }
    }

    public static PlatformLogger createLogger(Class<?> type) {
        // The Dalvik VM gets mode 0 and every other VM gets mode 1; the logger is named after the
        // class's simple name.
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new PlatformLogger(type.getSimpleName(), 0);
        } else {
            return new PlatformLogger(type.getSimpleName(), 1);
        }
    }

    @Override
    public Object findService(Class serviceType) {
        ServiceProvider objectContainer = getProvider(serviceType);
        // Returns null when getProvider has nothing for this type, instead of calling get on a
        // missing provider.
        if (objectContainer == null) {
            return null;
        }
        return objectContainer.get();
    }

    @Override
    public Set findServices(Class serviceType) {
        // Unlike findService, there is no null check on the set provider before get is called.
        return (Set) getSetProvider(serviceType).get();
    }

    public void setOverriddenMembers(MemberDescriptor member, Collection collection) {
        Intrinsics.checkNotNullParameter(member, "member");
        member.setOverriddenMembers(collection);
    }

    /**
     * The abstract members below supply the actual format-specific reading and the hooks that the
     * concrete methods above rely on.
     */
    @Override
    public abstract Object decodeSerializableValue(Deserializer deserializer);

    public abstract void endStructure();

    public abstract void reportError(Throwable exception);

    @Override
    public abstract String decodeString();

    @Override
    public abstract int decodeInt();

    public abstract KotlinType resolveType(TypeReference name);

    public abstract void setMemberInfo(MemberDescriptor member);

    @Override
    public abstract byte decodeByte();

    public abstract int decodeIndex();

    public abstract String renderSignature(Signature sig);

    @Override
    public abstract long decodeLong();

    public abstract Deserializer findDeserializer(String typeId, ClassInfo descriptor);

    @Override
    public abstract float decodeFloat();

    @Override
    public abstract short decodeShort();

    public abstract void mergeMembers(MemberDescriptor specificFunction, MemberDescriptor mergedFunction);

    @Override
    public abstract double decodeDouble();

    public abstract void setAnnotations(AnnotationSet annotations);

    public abstract void setMetadata(Account metadata);

    @Override
    public abstract boolean decodeBoolean();

    public abstract Object decodeNullableValue();

    public abstract void setFieldName(String fieldName);

    public abstract Path createArcPath(float left, float top, float right, float bottom);

    public abstract void setContext(Sequence context);

    @Override
    public abstract char decodeChar();

    @Override
    public abstract boolean decodeNotNullMark();

    public abstract Serializer createPolymorphicDeserializer(ClassInfo descriptor, List annotations);
}
