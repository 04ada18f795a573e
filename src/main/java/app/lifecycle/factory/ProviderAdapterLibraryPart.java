// Members of the R8-merged class app.lifecycle.factory.ProviderAdapter that are copies of library internals: Play
// Core's split-install error parser and fake install state transitions (splitinstall.*, splitsupport.*), Firebase
// settings JSON transforms, Play services measurement log dispatch, Crashlytics' breadcrumb receiver and blocking
// task listener, APK digest byte sources, the JCA provider helper, WebView's support-library factory adapter and an
// expression-syntax node visitor. Nothing in the app calls them or builds a ProviderAdapter for those roles (the one
// other caller, TaggedHolder's split-install error parsing, is itself a Play Core copy); the served libraries run their
// own copies. Moved verbatim (constructors and fields under this class's name), out of the build, so ProviderAdapter holds
// what the app uses: the live-data holder CoreApplication builds for its AppComponent.
package app.lifecycle.factory;

import android.os.Bundle;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import analytics.EventLogger;
import apkdigest.ByteSource;
import apkdigest.DigestFeeder;
import boundary.BoundaryCasts;
import config.ErrorConfigBuilder;
import crashevents.AnalyticsEventReceiver;
import errors.ErrorCodes;
import jca.ProviderHelper;
import measurement.LogChannel;
import measurement.LogDispatcher;
import measurement.MeasurementLogger;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import settings.DefaultSettingsTransform;
import settings.Settings;
import settings.SettingsTransform;
import settings.VersionThreeSettingsTransform;
import splitinstall.InstallException;
import splitinstall.InstallRequest;
import splitinstall.SessionState;
import splitinstall.StateSnapshot;
import splitsupport.ElementHandler;
import splitsupport.ErrorElementParser;
import splitsupport.InstallConstants;
import splitsupport.StateTransition;
import syntax.CompoundNode;
import syntax.ContainerNode;
import syntax.LeadingNode;
import syntax.Node;
import syntax.NodeLists;
import syntax.SingleChildNode;
import syntax.TrailingNode;
import syntax.WrapperNode;
import tasks.CompletionListener;
import time.TimeSource;
import webkitcompat.FactoryAdapter;

/**
 * One object plays one library role, picked by the constructor that builds it: split-install error
 * element parsing, fake install state transitions, settings transform selection, syntax node
 * visiting, measurement log dispatch, blocking task completion, byte source digests, breadcrumb
 * forwarding, JCA lookups or WebView factory adaptation. The role's collaborator is held in
 * target, and each method casts target to the type that role needs, so calling a method of another
 * role fails with a ClassCastException.
 */
public class ProviderAdapterLibraryPart implements FactoryAdapter, CompletionListener, StateTransition, ElementHandler, ByteSource, DigestFeeder, AnalyticsEventReceiver, ProviderHelper {
    /**
     * Decides what handle() does: 5 parses a split-install error element, and any other value
     * waits on a CountDownLatch held in target.
     */
    public final int kind;
    public Object target;

    public ProviderAdapterLibraryPart() {
        kind = 0;
        // Kind 0 with an empty list as target.
        target = new ArrayList<>();
    }

    @Override
    public final void handle() {
        // Any throwable, checked ones such as XmlPullParserException or InterruptedException
        // included, leaves unchanged through sneakyThrow, because handle() declares no exceptions.
        try {
            switch (this.kind) {
                case 5:
                    {
                        ErrorElementParser holder = (ErrorElementParser) this.target;
                        String module = null;
                        String errorCode = null;
                        // Every attribute is scanned; if a name appears twice, the later value
                        // wins.
                        for (int i = 0; i < holder.parser.getAttributeCount(); i++) {
                            if ("module".equals(holder.parser.getAttributeName(i))) {
                                module = holder.parser.getAttributeValue(i);
                            }
                            if ("errorCode".equals(holder.parser.getAttributeName(i))) {
                                errorCode = holder.parser.getAttributeValue(i);
                            }
                        }
                        // Both attributes are required; an element missing either one fails the
                        // parse.
                        if (module == null || errorCode == null) {
                            throw new XmlPullParserException(String.format("'%s' element does not contain 'module'/'errorCode' attributes.",
                                    "split-install-error"), holder.parser, null);
                        }
                        ErrorConfigBuilder builder = holder.builder;
                        int code = ErrorCodes.parse(errorCode);
                        Map codes = (Map) builder.splitInstallErrorCodeByModule;
                        // The builder's map must be set before parsing starts; it is not created
                        // here.
                        if (codes == null) {
                            throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
                        }
                        // A later element for the same module replaces the code stored by an
                        // earlier one.
                        codes.put(module, code);
                        // 3 is XmlPullParser.END_TAG: skip to the end of this element
                        while (holder.parser.next() != 3) {}
                        return;
                    }
                // Blocks the calling thread until onResult or onError counts the latch down; with
                // the one-count latch from the int constructor, one call of either is enough.
                default:
                    ((CountDownLatch) this.target).await();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final StateSnapshot nextState(SessionState state) {
        InstallRequest request = (InstallRequest) this.target;
        int value = InstallConstants.value;
        // A null state means no earlier session. A new install is refused while the previous
        // session has not finished.
        if (state != null && !state.isFinished()) {
            throw new InstallException(-1);
        }
        // The new session id is one past the previous one, or 1 with no previous session: after
        // session 4 finishes, the next gets 5. It carries the request's module names and a new
        // empty list.
        return SessionState.create(state != null ? 1 + state.sessionId() : 1, 1, 0, 0L, 0L, request.moduleNames, new ArrayList<>());
    }

    public final Settings parseSettings(JSONObject object) throws JSONException {
        // getInt throws JSONException when "settings_version" is missing or not a number.
        int version = object.getInt("settings_version");
        SettingsTransform transform;
        // Only version 3 gets its own transform; any other version, 2 or 4 alike, is logged and
        // read with default values.
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null);
            transform = new DefaultSettingsTransform();
        } else {
            transform = new VersionThreeSettingsTransform();
        }
        // Target must be a TimeSource for this role.
        return transform.build((TimeSource) target, object);
    }

    /**
     * Leading nodes are visited before trailing ones, and a null list is skipped. Each node calls
     * back into this visitor through accept, so the walk recurses through the whole tree.
     */
    public final void visitLists(NodeLists lists) {
        List<LeadingNode> leading = lists.leading;
        if (leading != null) {
            for (Node node : leading) {
                node.accept(this);
            }
        }
        List<TrailingNode> trailing = lists.trailing;
        if (trailing != null) {
            for (Node node : trailing) {
                node.accept(this);
            }
        }
    }

    public void visitSingleChild(SingleChildNode node) {
        node.child.accept(this);
    }

    public void visitWrapper(WrapperNode node) {
        node.child.accept(this);
    }

    /**
     * The child is visited before the node's own lists.
     */
    public void visitCompound(CompoundNode node) {
        node.child.accept(this);
        NodeLists lists = node.lists;
        visitLists(lists);
    }

    public void visitContainer(ContainerNode node) {
        node.child.accept(this);
    }

    /**
     * Level picks the channel: 1 debug, 2 error, 4 verbose, 5 warn, and any other level, 3
     * included, info. For error and warn, fromService chooses the service channel, otherwise
     * internal chooses the internal one, otherwise the plain one.
     */
    public final void log(int level, String message, List args, boolean fromService, boolean internal) {
        int index = level - 1;
        LogChannel channel;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        channel = ((LogDispatcher) target).service.getLogger().info;
                    } else {
                        MeasurementLogger logger = ((LogDispatcher) target).service.getLogger();
                        if (fromService) {
                            channel = logger.warnService;
                        } else if (!internal) {
                            channel = logger.warn;
                        } else {
                            channel = logger.warnInternal;
                        }
                    }
                } else {
                    channel = ((LogDispatcher) target).service.getLogger().verbose;
                }
            } else {
                MeasurementLogger logger = ((LogDispatcher) target).service.getLogger();
                if (fromService) {
                    channel = logger.errorService;
                } else if (!internal) {
                    channel = logger.error;
                } else {
                    channel = logger.errorInternal;
                }
            }
        } else {
            channel = ((LogDispatcher) target).service.getLogger().debug;
        }
        // One to three args pick the matching overload; zero or more than three log only the
        // message and drop the args. For level 2, internal true, fromService false and two args,
        // this calls errorInternal.logTwo(arg0, arg1, message).
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message);
                    return;
                }
                channel.logThree(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            channel.logTwo(args.get(0), args.get(1), message);
            return;
        }
        channel.logOne(args.get(0), message);
    }

    public ProviderAdapterLibraryPart(int i) {
        // Builds the blocking listener for handle(): a one-count latch.
        kind = 7;
        target = new CountDownLatch(1);
    }

    /**
     * The caller must pair kind with a target of the type that role casts to.
     */
    public ProviderAdapterLibraryPart(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    public ProviderAdapterLibraryPart(Object o) {
        kind = 6;
    }

    public ProviderAdapterLibraryPart(ByteBuffer buffer) {
        kind = 3;
        // The slice starts at the buffer's current position with its own position 0, so
        // updateDigests offsets count from there. For a buffer at position 10 with limit 110,
        // size() is 100.
        target = buffer.slice();
    }

    @Override
    public final long size() {
        return ((ByteBuffer) target).capacity();
    }

    /**
     * Success and failure both release the latch, so a waiting handle() returns either way without
     * learning which happened.
     */
    @Override
    public final void onResult(Object result) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onError(Exception e) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Every factory method asks the Provider held in target, not the platform's provider search.
     */
    @Override
    public final KeyPairGenerator createKeyPairGenerator(String algorithm) throws NoSuchAlgorithmException {
        return KeyPairGenerator.getInstance(algorithm, (Provider) target);
    }

    @Override
    public final CertificateFactory createCertificateFactory() throws CertificateException {
        // The certificate type is fixed to X.509; only the provider varies.
        return CertificateFactory.getInstance("X.509", (Provider) target);
    }

    @Override
    public final Cipher createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance(transformation, (Provider) target);
    }

    @Override
    public final KeyAgreement createKeyAgreement(String algorithm) throws NoSuchAlgorithmException {
        return KeyAgreement.getInstance(algorithm, (Provider) target);
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // The factory's converter object is cast to the boundary interface through BoundaryCasts.
        return BoundaryCasts.castTo(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).getWebkitToCompatConverter());
    }

    @Override
    public final MessageDigest createMessageDigest(String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm, (Provider) target);
    }

    @Override
    public final Mac createMac(String algorithm) throws NoSuchAlgorithmException {
        return Mac.getInstance(algorithm, (Provider) target);
    }

    @Override
    public final String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public final void updateDigests(MessageDigest[] digests, long offset, int length) {
        ByteBuffer buffer;
        // The lock is needed because limit and position are shared state on target; concurrent
        // callers would otherwise slice each other's ranges.
        synchronized ((ByteBuffer) this.target) {
            ByteBuffer data = (ByteBuffer) this.target;
            int start = (int) offset;
            ((Buffer) (ByteBuffer) this.target).limit(start + length);
            ((Buffer) data).position(start);
            buffer = ((ByteBuffer) this.target).slice();
        }
        // Each digest receives the same bytes.
        for (MessageDigest digest : digests) {
            ((Buffer) buffer).position(0);
            digest.update(buffer);
        }
    }

    @Override
    public final AlgorithmParameters createAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(algorithm, (Provider) target);
    }

    @Override
    public final void onEvent(Bundle bundle) {
        ((EventLogger) target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final Signature createSignature(String algorithm) throws NoSuchAlgorithmException {
        return Signature.getInstance(algorithm, (Provider) target);
    }

    @Override
    public final KeyFactory createKeyFactory(String algorithm) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(algorithm, (Provider) target);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so nothing checks it at run time. Callers write throw
        // sneakyThrow(...) so the compiler sees the statement end there, and the original
        // throwable propagates as is.
        throw (T) thrown;
    }
}
