// Members of the R8-merged class app.util.AppUtils that are copies of library internals: CardView's elevation
// update, Firebase Remote Config defaults, dynamic-navigation attribute arrays, an object pool, ZXing's QR mask
// penalty, Tink's public-key parsing and hex codec, kotlin-reflect descriptor helpers (outer classes, FQ names,
// star projections, JVM signatures), MotionEvent source and stream-size checks, a byte-array converter and time-zone
// formatter. Nothing in the app calls them; the served libraries run their own copies. Moved verbatim, out of the
// build, so AppUtils holds what the app uses.
package app.util

import android.view.MotionEvent
import androidx.cardview.widget.CardView
import androidx.cardview.widget.CardViewDelegate
import androidx.cardview.widget.RoundRectDrawable
import androidx.cardview.widget.RoundRectDrawableWithShadow
import app.grid.BitMatrix
import bn.a_2
import com.renmetix.afklmeventapp.R
import config.ConfigDefaults
import config.ConfigLoader
import convert.Converter
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor as PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import errortypes.ErrorTypeProvider
import formatting.Formatter
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation as LookupLocation
import java.lang.reflect.Method
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import `in`.b_2
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name
import net.time4j.tz.TZID as i_2
import nm.c0_2
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.DLSequence
import pool.ObjectPool
import printing.PrintContext
import remote.RemoteConfig
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import signatures.JvmDescriptorMapper
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import typeutil.TypeUtils
import java.util.NoSuchElementException

/**
 * Implements a converter, a formatter and a config loader in one class, with a card elevation
 * updater and a companion of static helpers. The companion's functions stand apart from one
 * another except that buildStarProjection feeds captureSubstitutedType, describeType writes
 * through the companion's own appendLine, and findOuterClass and findClassByFqName call
 * themselves. The only shared state is the companion's fields, built once when the companion is
 * first loaded.
 */
class AppUtilsLibraryPart : Converter<Any?, Any?>, Formatter, ConfigLoader {
    /**
     * Reads RemoteConfig.holder afresh on each call and returns its current value.
     */
    override fun loadConfig(): Any? {

        val defaults = ConfigDefaults.flags
        return RemoteConfig.holder.get().value()
    }

    /**
     * Brings the card's background drawable in line with the new elevation and the card's two
     * padding flags, then works out the four padding values from it.
     */
    fun applyElevation(delegate: CardViewDelegate, elevation: Float) {
        val cardDelegate = delegate as CardView.a
        val background = cardDelegate.a as RoundRectDrawable
        val useCompatPadding = cardDelegate.`this$0`.useCompatPadding
        val preventCornerOverlap = cardDelegate.`this$0`.preventCornerOverlap
        // The drawable is changed and invalidated only when a value differs, so calling this again
        // with unchanged settings causes no redraw.
        if (elevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = elevation
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.c(null)
            background.invalidateSelf()
        }
        // With compat padding off, all four values are zero whatever the elevation.
        if (!cardDelegate.`this$0`.useCompatPadding) {
            cardDelegate.a(0, 0, 0, 0)
        } else {
            val cardBackground = cardDelegate.a
            // After the first block this field equals the elevation argument, so the shadow sizes
            // follow the elevation directly.
            val padding = (cardBackground as RoundRectDrawable).e
            val radius = cardBackground.a
            // When corner overlap is prevented, part of the corner radius, scaled by (1 -
            // RoundRectDrawableWithShadow.a), is added to the shadow; otherwise the shadow is the
            // elevation alone.
            val horizontalShadow = if (cardDelegate.`this$0`.preventCornerOverlap) {
                ((1.0 - RoundRectDrawableWithShadow.a) * radius + padding).toFloat()
            } else {
                RoundRectDrawableWithShadow.b
                padding
            }
            val horizontalPadding = Math.ceil(horizontalShadow.toDouble()).toInt()
            val verticalPreventCornerOverlap = cardDelegate.`this$0`.preventCornerOverlap
            // The vertical shadow is 1.5 times the horizontal one. For example, elevation 4
            // without overlap prevention gives ceil(4) = 4 left and right and ceil(6) = 6 top and
            // bottom.
            val verticalShadow = padding * 1.5f
            val verticalPadding = Math.ceil(
                (if (verticalPreventCornerOverlap) {
                    ((1.0 - RoundRectDrawableWithShadow.a) * radius + verticalShadow).toFloat()
                } else {
                    verticalShadow
                }).toDouble()
            ).toInt()
            cardDelegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    companion object {
        @JvmField
        val ORIENTATION_ATTRS = intArrayOf(android.R.attr.orientation)

        /**
         * Code that reads by index depends on this order: index 0 is moduleName and index 1 is
         * progressDestination.
         */
        @JvmField
        val MODULE_NAME_AND_PROGRESS = intArrayOf(R.attr.moduleName, R.attr.progressDestination)

        /**
         * Same rule: the indexes are graphPackage 0, graphResName 1 and moduleName 2.
         */
        @JvmField
        val GRAPH = intArrayOf(R.attr.graphPackage, R.attr.graphResName, R.attr.moduleName)

        @JvmField
        val sPool = ObjectPool<Any>(9)

        @JvmField
        val DEFAULT = AppUtils()

        @JvmField
        val ALTERNATE = AppUtils()

        /**
         * Scans each row (horizontal) or column (vertical) for runs of equal cells. A run of
         * length n ≥ 5 adds 3 + (n - 5), so 5 equal cells add 3 and 7 add 5, while shorter runs
         * add nothing.
         */
        @JvmStatic
        fun calculatePenalty(matrix: BitMatrix, isHorizontal: Boolean): Int {
            val iLimit = if (isHorizontal) matrix.height else matrix.width
            val jLimit = if (isHorizontal) matrix.width else matrix.height
            val array = matrix.bits
            var penalty = 0
            for (i in 0 until iLimit) {
                var numSameBitCells = 0
                // Starting at -1 makes the first cell of each line begin a new run, unless that
                // cell itself holds -1.
                var prevBit: Byte = -1
                for (j in 0 until jLimit) {
                    val bit = if (isHorizontal) array[i][j] else array[j][i]
                    if (bit == prevBit) {
                        numSameBitCells++
                    } else {
                        // A run is scored only when a different cell ends it, which is why the
                        // check is repeated after the inner loop.
                        if (numSameBitCells >= 5) {
                            penalty += 3 + (numSameBitCells - 5)
                        }
                        numSameBitCells = 1
                        prevBit = bit
                    }
                }
                // Scores a run that reaches the end of the line, since no differing cell follows
                // to end it.
                if (numSameBitCells >= 5) {
                    penalty += 3 + (numSameBitCells - 5)
                }
            }
            return penalty
        }

        @JvmStatic
        fun parsePublicKey(pubKeyEnc: ByteArray): PublicKey {
            // Only the first element read from the parsed encoding is used to choose the
            // algorithm.
            val keyInfo = c0_2.F(pubKeyEnc).I().nextElement()

            val objects = (keyInfo as DLSequence).s
            // An empty sequence is rejected here, before index 0 is read.
            if (objects.isEmpty()) {
                throw NoSuchElementException()
            }
            // Only the two identifiers compared below are accepted; any other throws
            // IllegalArgumentException that names the identifier.
            val algorithm =
                when (val objId = objects[0] as ASN1ObjectIdentifier) {
                    a_2.a -> "RSA"
                    b_2.b -> "EC"
                    else -> throw IllegalArgumentException("Unsupported key type $objId")
                }

            val keyFactory = KeyFactory.getInstance(algorithm)
            // The full original encoding, not the parsed part, is handed to the key factory.
            val spec = X509EncodedKeySpec(pubKeyEnc)
            return keyFactory.generatePublic(spec)
        }

        /**
         * Returns the top-level classifier enclosing the declaration. For a class nested two
         * levels deep it walks up to the class whose container is a package fragment; a top-level
         * declaration ends up asking about the package fragment itself and gets null.
         */
        @JvmStatic
        fun findOuterClass(declaration: DeclarationDescriptor): ClassifierDescriptor? {
            val outerClass = declaration.containingDeclaration
            if (outerClass == null || declaration is PackageFragmentDescriptor) {
                return null
            }
            if (outerClass.containingDeclaration is PackageFragmentDescriptor) {
                return if (outerClass is ClassifierDescriptor) outerClass else null
            }
            return findOuterClass(outerClass)
        }

        @JvmStatic
        fun childFqName(fqName: FqNameUnsafe, name: String): FqName {
            return fqName.child(Name.identifier(name)).toSafe()
        }

        /**
         * Builds the method name, then each parameter type's descriptor joined with no separator
         * inside parentheses, then the return type's descriptor; a method with no parameters gets
         * "()".
         */
        @JvmStatic
        fun methodSignature(method: Method): String {
            val name = method.name
            val parameterTypes = method.parameterTypes
            val parametersDescriptor = parameterTypes.joinToString(
                separator = "",
                prefix = "(",
                postfix = ")"
            ) { type -> JvmDescriptorMapper.descriptorOf(type) }
            val returnType = method.returnType
            return name + parametersDescriptor + JvmDescriptorMapper.descriptorOf(returnType)
        }

        /**
         * Only the first type argument is substituted, and an empty list makes first() throw; a
         * null substitution falls back to the provider's error type.
         */
        @JvmStatic
        fun captureSubstitutedType(
            typeParameters: ArrayList<TypeConstructor>,
            typeArguments: List<KotlinType>,
            errorTypeProvider: ErrorTypeProvider
        ): KotlinType {
            return TypeSubstitutor
                .create(IndexedParametersSubstitution(typeParameters))
                .substitute(typeArguments.first(), Variance.OUT_VARIANCE)
                ?: errorTypeProvider.errorType()
        }

        /**
         * Writes the type, then one fqName and class line for each enclosing declaration, walking
         * outward until there is no container.
         */
        @JvmStatic
        fun describeType(type: TypeConstructor): String {
            val s = StringBuilder()
            s.appendLine("type: $type")
            s.appendLine("hashCode: ${type.hashCode()}")
            s.appendLine("javaClass: ${type.javaClass.canonicalName}")
            var declarationDescriptor: DeclarationDescriptor? = type.declarationDescriptor
            while (declarationDescriptor != null) {
                s.appendLine("fqName: ${DescriptorRenderer.FQ_NAMES_IN_TYPES.render(declarationDescriptor)}")
                s.appendLine("javaClass: ${declarationDescriptor.javaClass.canonicalName}")
                declarationDescriptor = declarationDescriptor.containingDeclaration
            }
            return s.toString()
        }

        @JvmStatic
        fun StringBuilder.appendLine(message: String) {
            append(message).append('\n')
        }

        /**
         * Decodes two characters per byte, accepting either letter case: "0aFF" gives 10 and -1,
         * since 16 * 15 + 15 = 255 wraps to -1 as a byte. Odd lengths and non-hex characters throw
         * IllegalArgumentException.
         */
        @JvmStatic
        fun hexToBytes(hexArg: String): ByteArray {
            if (hexArg.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }
            val bytes = hexArg.length / 2
            val byteArray = ByteArray(bytes)
            for (i in 0 until bytes) {
                val firstDigit = Character.digit(hexArg[2 * i], 16)
                val secondDigit = Character.digit(hexArg[2 * i + 1], 16)
                if (firstDigit == -1 || secondDigit == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                byteArray[i] = (16 * firstDigit + secondDigit).toByte()
            }
            return byteArray
        }

        private const val HEX_ALPHABET: String = "0123456789abcdef"

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                val i = b.toInt()
                // Infix calls group from the left, so this is (i and 0xff) ushr 4, the high nibble
                // of the unsigned byte; -1 gives "ff" and 10 gives "0a", always in lowercase.
                builder.append(HEX_ALPHABET[i and 0xff ushr 4])
                builder.append(HEX_ALPHABET[i and 0x0F])
            }
            return builder.toString()
        }

        @JvmStatic
        fun hasSource(event: MotionEvent, source: Int): Boolean {
            // True only when every bit of source is set in the event's source, so a source of 0
            // always matches.
            return event.source and source == source
        }

        @JvmStatic
        fun isSizeLimitExceeded(e: Exception): Boolean {
            // Matched on message text only; a null message counts as no match.
            val message = e.message
            return message != null && message.contains("InputStream exceeded maximum size")
        }

        /**
         * Looks up the last name segment in the parent package. If it is not there, the parent is
         * treated as a class, found the same way, and the name is searched among its inner
         * classes, so a.b.Outer.Inner resolves through Outer. The root name gives null.
         */
        @JvmStatic
        fun findClassByFqName(moduleDescriptor: ModuleDescriptor, fqName: FqName): ClassDescriptor? {
            val location = LookupLocation.FROM_BUILTINS
            if (fqName.isRoot) {
                return null
            }
            val pkg = moduleDescriptor.getPackage(fqName.parent())
            val classifier = pkg.memberScope.getContributedClassifier(
                fqName.shortName(),
                location
            ) as? ClassDescriptor
            if (classifier == null) {
                val outerClass =
                    findClassByFqName(moduleDescriptor, fqName.parent())

                return (outerClass?.unsubstitutedInnerClassesScope?.getContributedClassifier(
                    fqName.shortName(),
                    location
                ) as? ClassDescriptor)
            }
            return classifier
        }

        /**
         * Build Star projected type based on provided arguments.
         */
        @JvmStatic
        public fun buildStarProjection(typeParameter: TypeParameterDescriptor): KotlinType {
            val declaration = typeParameter.containingDeclaration

            // Collects the type-parameter constructors of the owning class or function; any other
            // owner throws.
            val typeParameters = when (declaration) {
                is ClassifierDescriptorWithTypeParameters -> {
                    val descriptor = declaration
                    val parameters = descriptor.typeConstructor.getParameters()
                    parameters.mapTo(ArrayList()) { it.typeConstructor }
                }
                is FunctionDescriptor -> {
                    declaration.typeParameters.mapTo(ArrayList()) { it.typeConstructor }
                }
                else -> {
                    throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
                }
            }
            // Passes all upper bounds, but captureSubstitutedType substitutes only the first.
            return captureSubstitutedType(
                typeParameters,
                typeParameter.upperBounds,
                TypeUtils.errorTypeProvider(typeParameter)
            )
        }

    }

    override fun apply(input: Any?): Any? {
        // Any input that is not a byte array or null throws ClassCastException.
        return input as ByteArray?
    }

    override fun renderTimeZone(zoneData: Any?, ptr: StringBuilder, ctx: PrintContext): Any? {
        val zone = zoneData as i_2?
        return null
    }

}
