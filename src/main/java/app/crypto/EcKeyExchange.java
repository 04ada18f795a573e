/*
 * Runs an elliptic-curve Diffie-Hellman agreement using the curve parameters held by keyProvider.
 * generatePublicValue creates a fresh EC key pair, stores it in keyPair and returns its public
 * point as bytes. receivePeerValue decodes the peer's bytes into publicKey, and calculateSecret
 * then passes both keys to the "ECDH" agreement. calculateSecret reads keyPair's private key, so
 * generatePublicValue must run before it, and it uses whichever peer key was stored last.
 */
package app.crypto;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

import alerts.FatalAlertException;
import asn1.KeyInfo;
import domain.PendingFiles;
import app.databinding.Curve;
import app.databinding.CurvePoint;
import app.databinding.FieldValue;
import eckeys.PointPublicKey;
import numbers.UnsignedBytes;
import text.StringBuilders;
import tls.EphemeralAgreement;
import tls.SecretException;

public final class EcKeyExchange implements EphemeralAgreement {
    public KeyPair keyPair;
    /**
     * Peer key, replaced only when receivePeerValue decodes successfully.
     */
    public PublicKey publicKey;
    public final PendingFiles keyProvider;

    public EcKeyExchange(PendingFiles pendingFiles) {
        this.keyProvider = pendingFiles;
    }

    @Override
    public final byte[] generatePublicValue() {
        KeyPair keyPairGenerateKeyPair;
        PendingFiles pendingFiles = this.keyProvider;
        try {
            KeyPairGenerator keyPairGenerator = ((ConversationViewModel) pendingFiles.crypto).helper.createKeyPairGenerator("EC");
            // The generator takes the provider's EC parameters and the SecureRandom held by the
            // crypto object.
            keyPairGenerator.initialize((ECParameterSpec) pendingFiles.parameters, ((ConversationViewModel) pendingFiles.crypto).secureRandom);
            keyPairGenerateKeyPair = keyPairGenerator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            // Generation failures are rethrown unchecked because the method declares no checked
            // exceptions.
            throw new IllegalStateException(StringBuilders.builderOf("unable to create key pair: ").append(e.getMessage()).toString(), e);
        }
        this.keyPair = keyPairGenerateKeyPair;
        PendingFiles pendingFiles2 = this.keyProvider;
        Key key = keyPairGenerateKeyPair.getPublic();
        CurvePoint point;
        // A PointPublicKey supplies its point directly, and a standard ECPublicKey is rebuilt on
        // the provider's curve from its affine X and Y. Any other key type returns the key data
        // from its encoded form and skips the point encoding below.
        if (key instanceof PointPublicKey) {
            point = ((PointPublicKey) key).getQ();
        } else {
            if (!(key instanceof ECPublicKey)) {
                return KeyInfo.fromEncoded(key.getEncoded()).keyData.getBytes();
            }
            ECPoint publicPoint = ((ECPublicKey) key).getW();
            point = ((Curve) pendingFiles2.curve).createPoint(publicPoint.getAffineX(), publicPoint.getAffineY());
        }
        byte[] encoded;
        if (point.isInfinity()) {
            // the point at infinity is encoded as a single zero byte
            encoded = new byte[1];
        } else {
            CurvePoint normalized = point.normalize();
            FieldValue affineX = normalized.x;
            // Each coordinate is padded to ceil(fieldSize/8) bytes: a 256-bit field gives
            // (256+7)/8 = 32 bytes per coordinate, so the encoding is 1 + 32 + 32 = 65 bytes.
            byte[] xBytes = UnsignedBytes.toFixedLength((affineX.getFieldSize() + 7) / 8, affineX.toBigInteger());
            FieldValue affineY = normalized.getY();
            byte[] yBytes = UnsignedBytes.toFixedLength((affineY.getFieldSize() + 7) / 8, affineY.toBigInteger());
            // uncompressed form: 0x04, then X, then Y
            encoded = new byte[xBytes.length + yBytes.length + 1];
            encoded[0] = 4;
            System.arraycopy(xBytes, 0, encoded, 1, xBytes.length);
            System.arraycopy(yBytes, 0, encoded, xBytes.length + 1, yBytes.length);
        }
        return encoded;
    }

    @Override
    public final void receivePeerValue(byte[] peerValue) throws FatalAlertException {
        PublicKey publicKeyGeneratePublic;
        PendingFiles pendingFiles = this.keyProvider;
        try {
            // The decoded point is normalized so its affine X and Y can be read into the JCA key
            // spec.
            CurvePoint point = pendingFiles.decodePoint(peerValue).normalize();
            point.checkNormalized();
            BigInteger affineX = point.x.toBigInteger();
            point.checkNormalized();
            BigInteger affineY = point.getY().toBigInteger();
            ECPublicKeySpec spec = new ECPublicKeySpec(new ECPoint(affineX, affineY), (ECParameterSpec) pendingFiles.parameters);
            publicKeyGeneratePublic = ((ConversationViewModel) pendingFiles.crypto).helper.createKeyFactory("EC").generatePublic(spec);
        } catch (Exception e) {
            // Every exception raised while decoding or building the key becomes a fatal alert with
            // code 47, and publicKey keeps its earlier value.
            throw new FatalAlertException((short) 47, null, e);
        }
        this.publicKey = publicKeyGeneratePublic;
    }

    @Override
    public final SharedSecret calculateSecret() throws SecretException {
        byte[] secretBytes;
        PendingFiles pendingFiles = this.keyProvider;
        // keyPair is null until generatePublicValue has run, and in that case this line throws
        // NullPointerException.
        PrivateKey privateKey = this.keyPair.getPrivate();
        PublicKey publicKey = this.publicKey;
        try {
            secretBytes = ((ConversationViewModel) pendingFiles.crypto).calculateAgreement("ECDH", privateKey, publicKey);
            ConversationViewModel conversationViewModel = (ConversationViewModel) pendingFiles.crypto;
            // The raw agreement bytes are wrapped together with the crypto object that produced
            // them.
            return new SharedSecret(conversationViewModel, secretBytes);
        } catch (GeneralSecurityException e) {
            throw new SecretException("cannot calculate secret", e);
        }
    }
}
