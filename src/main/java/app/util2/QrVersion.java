/*
 * Builds a fixed table of forty versions, each pairing a version number with four groups of
 * error-correction block layouts, and looks versions up by number. Each EcBlockGroup gives the
 * error-correction codewords per block plus one or two EcBlock runs, and each run is a block count
 * and the data codewords in each of those blocks. buildVersions creates the table once while the
 * class initializes, and it is kept in VERSIONS, which forNumber indexes with a 1-based number.
 * The constructor derives totalCodewords from the first group alone, as the sum over its runs of
 * count × (data + error-correction codewords).
 */
package app.util2;

/**
 * Exposes its data as public final fields with no accessor methods; beyond the constructor, the
 * only behavior is forNumber, buildVersions and toString.
 */
public final class QrVersion {

    //~ Statische Felder/Initialisierungen --------------------------------

    /**
     * All versions from 1 to 40; element i holds version i + 1.
     */
    public static final QrVersion[] VERSIONS = buildVersions();

    //~ Instanzvariablen --------------------------------------------------

    public final int versionNumber;
    /**
     * Every table entry passes four groups; the constructor reads only index 0, so indexes 1 to 3
     * matter only to code that reads this array directly.
     */
    public final EcBlockGroup[] ecBlocks;
    /**
     * Counts data plus error-correction codewords across all blocks of the first group; for
     * version 1 that is 1 × (19 + 7) = 26.
     */
    public final int totalCodewords;

    //~ Konstruktoren -----------------------------------------------------

    public QrVersion(
        int versionNumber,
        EcBlockGroup... ecBlocks
    ) {
        // Stored as passed with no range check; forNumber finds versions by array position, so the
        // table must list them in ascending order from 1 for VERSIONS[n - 1].versionNumber to
        // equal n.
        this.versionNumber = versionNumber;
        // The varargs array itself is kept rather than copied, so this object shares it with
        // whoever built it; in buildVersions each such array is created per call and held nowhere
        // else.
        this.ecBlocks = ecBlocks;
        // Accumulates in int; the largest entry, version 40, totals 3706, far below overflow.
        int total = 0;
        // At least one group is required: with no groups ecBlocks[0] throws
        // ArrayIndexOutOfBoundsException, and a null first group throws NullPointerException on
        // the next line.
        EcBlockGroup g = ecBlocks[0];
        // One error-correction count applies to every block in the group, whichever run the block
        // belongs to.
        int ecCodewords = g.ecCodewordsPerBlock;
        EcBlock[] b = g.blocks;
        // Each run adds count blocks of identical size, so its share is count times the block's
        // full length of data plus error-correction codewords.
        for (EcBlock bFactor : b) {
            int count = bFactor.count;
            // Version 10, first group: 2 × (68 + 18) + 2 × (69 + 18) = 172 + 174 = 346.
            total += count * (bFactor.dataCodewords + ecCodewords);
        }
        // Assigned once after the loop so the field can be final; for version 40 the first group
        // gives 19 × (118 + 30) + 6 × (119 + 30) = 2812 + 894 = 3706.
        totalCodewords = total;
    }

    //~ Statische Methoden ------------------------------------------------

    public static QrVersion[] buildVersions() {
        // Each call builds a new array of new objects, so versions returned here are different
        // instances from the VERSIONS entries that forNumber returns; since equals is not
        // overridden, they compare unequal by == and by equals. In the shown rows every group of a
        // version yields the same total, e.g. version 1 gives 26 from 19+7, 16+10, 13+13 and 9+17,
        // and version 3 gives 70 from each group.
        return new QrVersion[]{
            new QrVersion(
                1,
                new EcBlockGroup(7, new EcBlock(1, 19)),
                new EcBlockGroup(10, new EcBlock(1, 16)),
                new EcBlockGroup(13, new EcBlock(1, 13)),
                new EcBlockGroup(17, new EcBlock(1, 9))
            ),
            new QrVersion(
                2,
                new EcBlockGroup(10, new EcBlock(1, 34)),
                new EcBlockGroup(16, new EcBlock(1, 28)),
                new EcBlockGroup(22, new EcBlock(1, 22)),
                new EcBlockGroup(28, new EcBlock(1, 16))
            ),
            new QrVersion(
                3,
                new EcBlockGroup(15, new EcBlock(1, 55)),
                new EcBlockGroup(26, new EcBlock(1, 44)),
                new EcBlockGroup(18, new EcBlock(2, 17)),
                new EcBlockGroup(22, new EcBlock(2, 13))
            ),
            new QrVersion(
                4,
                new EcBlockGroup(20, new EcBlock(1, 80)),
                new EcBlockGroup(18, new EcBlock(2, 32)),
                new EcBlockGroup(26, new EcBlock(2, 24)),
                new EcBlockGroup(16, new EcBlock(4, 9))),
            new QrVersion(
                5,
                new EcBlockGroup(26, new EcBlock(1, 108)),
                new EcBlockGroup(24, new EcBlock(2, 43)),
                new EcBlockGroup(18, new EcBlock(2, 15), new EcBlock(2, 16)),
                new EcBlockGroup(22, new EcBlock(2, 11), new EcBlock(2, 12))
            ),
            new QrVersion(
                6,
                new EcBlockGroup(18, new EcBlock(2, 68)),
                new EcBlockGroup(16, new EcBlock(4, 27)),
                new EcBlockGroup(24, new EcBlock(4, 19)),
                new EcBlockGroup(28, new EcBlock(4, 15))
            ),
            new QrVersion(
                7,
                new EcBlockGroup(20, new EcBlock(2, 78)),
                new EcBlockGroup(18, new EcBlock(4, 31)),
                new EcBlockGroup(18, new EcBlock(2, 14), new EcBlock(4, 15)),
                new EcBlockGroup(26, new EcBlock(4, 13), new EcBlock(1, 14))
            ),
            new QrVersion(
                8,
                new EcBlockGroup(24, new EcBlock(2, 97)),
                new EcBlockGroup(22, new EcBlock(2, 38), new EcBlock(2, 39)),
                new EcBlockGroup(22, new EcBlock(4, 18), new EcBlock(2, 19)),
                new EcBlockGroup(26, new EcBlock(4, 14), new EcBlock(2, 15))
            ),
            new QrVersion(
                9,
                new EcBlockGroup(30, new EcBlock(2, 116)),
                new EcBlockGroup(22, new EcBlock(3, 36), new EcBlock(2, 37)),
                new EcBlockGroup(20, new EcBlock(4, 16), new EcBlock(4, 17)),
                new EcBlockGroup(24, new EcBlock(4, 12), new EcBlock(4, 13))
            ),
            new QrVersion(
                10,
                new EcBlockGroup(18, new EcBlock(2, 68), new EcBlock(2, 69)),
                new EcBlockGroup(26, new EcBlock(4, 43), new EcBlock(1, 44)),
                new EcBlockGroup(24, new EcBlock(6, 19), new EcBlock(2, 20)),
                new EcBlockGroup(28, new EcBlock(6, 15), new EcBlock(2, 16))
            ),
            new QrVersion(
                11,
                new EcBlockGroup(20, new EcBlock(4, 81)),
                new EcBlockGroup(30, new EcBlock(1, 50), new EcBlock(4, 51)),
                new EcBlockGroup(28, new EcBlock(4, 22), new EcBlock(4, 23)),
                new EcBlockGroup(24, new EcBlock(3, 12), new EcBlock(8, 13))
            ),
            new QrVersion(
                12,
                new EcBlockGroup(24, new EcBlock(2, 92), new EcBlock(2, 93)),
                new EcBlockGroup(22, new EcBlock(6, 36), new EcBlock(2, 37)),
                new EcBlockGroup(26, new EcBlock(4, 20), new EcBlock(6, 21)),
                new EcBlockGroup(28, new EcBlock(7, 14), new EcBlock(4, 15))
            ),
            new QrVersion(
                13,
                new EcBlockGroup(26, new EcBlock(4, 107)),
                new EcBlockGroup(22, new EcBlock(8, 37), new EcBlock(1, 38)),
                new EcBlockGroup(24, new EcBlock(8, 20), new EcBlock(4, 21)),
                new EcBlockGroup(22, new EcBlock(12, 11), new EcBlock(4, 12))
            ),
            new QrVersion(
                14,
                new EcBlockGroup(30, new EcBlock(3, 115), new EcBlock(1, 116)),
                new EcBlockGroup(24, new EcBlock(4, 40), new EcBlock(5, 41)),
                new EcBlockGroup(20, new EcBlock(11, 16), new EcBlock(5, 17)),
                new EcBlockGroup(24, new EcBlock(11, 12), new EcBlock(5, 13))
            ),
            new QrVersion(
                15,
                new EcBlockGroup(22, new EcBlock(5, 87), new EcBlock(1, 88)),
                new EcBlockGroup(24, new EcBlock(5, 41), new EcBlock(5, 42)),
                new EcBlockGroup(30, new EcBlock(5, 24), new EcBlock(7, 25)),
                new EcBlockGroup(24, new EcBlock(11, 12), new EcBlock(7, 13))
            ),
            new QrVersion(
                16,
                new EcBlockGroup(24, new EcBlock(5, 98), new EcBlock(1, 99)),
                new EcBlockGroup(28, new EcBlock(7, 45), new EcBlock(3, 46)),
                new EcBlockGroup(24, new EcBlock(15, 19), new EcBlock(2, 20)),
                new EcBlockGroup(30, new EcBlock(3, 15), new EcBlock(13, 16))
            ),
            new QrVersion(
                17,
                new EcBlockGroup(28, new EcBlock(1, 107), new EcBlock(5, 108)),
                new EcBlockGroup(28, new EcBlock(10, 46), new EcBlock(1, 47)),
                new EcBlockGroup(28, new EcBlock(1, 22), new EcBlock(15, 23)),
                new EcBlockGroup(28, new EcBlock(2, 14), new EcBlock(17, 15))
            ),
            new QrVersion(
                18,
                new EcBlockGroup(30, new EcBlock(5, 120), new EcBlock(1, 121)),
                new EcBlockGroup(26, new EcBlock(9, 43), new EcBlock(4, 44)),
                new EcBlockGroup(28, new EcBlock(17, 22), new EcBlock(1, 23)),
                new EcBlockGroup(28, new EcBlock(2, 14), new EcBlock(19, 15))
            ),
            new QrVersion(
                19,
                new EcBlockGroup(28, new EcBlock(3, 113), new EcBlock(4, 114)),
                new EcBlockGroup(26, new EcBlock(3, 44), new EcBlock(11, 45)),
                new EcBlockGroup(26, new EcBlock(17, 21), new EcBlock(4, 22)),
                new EcBlockGroup(26, new EcBlock(9, 13), new EcBlock(16, 14))
            ),
            new QrVersion(
                20,
                new EcBlockGroup(28, new EcBlock(3, 107), new EcBlock(5, 108)),
                new EcBlockGroup(26, new EcBlock(3, 41), new EcBlock(13, 42)),
                new EcBlockGroup(30, new EcBlock(15, 24), new EcBlock(5, 25)),
                new EcBlockGroup(28, new EcBlock(15, 15), new EcBlock(10, 16))
            ),
            new QrVersion(
                21,
                new EcBlockGroup(28, new EcBlock(4, 116), new EcBlock(4, 117)),
                new EcBlockGroup(26, new EcBlock(17, 42)),
                new EcBlockGroup(28, new EcBlock(17, 22), new EcBlock(6, 23)),
                new EcBlockGroup(30, new EcBlock(19, 16), new EcBlock(6, 17))
            ),
            new QrVersion(
                22,
                new EcBlockGroup(28, new EcBlock(2, 111), new EcBlock(7, 112)),
                new EcBlockGroup(28, new EcBlock(17, 46)),
                new EcBlockGroup(30, new EcBlock(7, 24), new EcBlock(16, 25)),
                new EcBlockGroup(24, new EcBlock(34, 13))
            ),
            new QrVersion(
                23,
                new EcBlockGroup(30, new EcBlock(4, 121), new EcBlock(5, 122)),
                new EcBlockGroup(28, new EcBlock(4, 47), new EcBlock(14, 48)),
                new EcBlockGroup(30, new EcBlock(11, 24), new EcBlock(14, 25)),
                new EcBlockGroup(30, new EcBlock(16, 15), new EcBlock(14, 16))
            ),
            new QrVersion(
                24,
                new EcBlockGroup(30, new EcBlock(6, 117), new EcBlock(4, 118)),
                new EcBlockGroup(28, new EcBlock(6, 45), new EcBlock(14, 46)),
                new EcBlockGroup(30, new EcBlock(11, 24), new EcBlock(16, 25)),
                new EcBlockGroup(30, new EcBlock(30, 16), new EcBlock(2, 17))
            ),
            new QrVersion(
                25,
                new EcBlockGroup(26, new EcBlock(8, 106), new EcBlock(4, 107)),
                new EcBlockGroup(28, new EcBlock(8, 47), new EcBlock(13, 48)),
                new EcBlockGroup(30, new EcBlock(7, 24), new EcBlock(22, 25)),
                new EcBlockGroup(30, new EcBlock(22, 15), new EcBlock(13, 16))
            ),
            new QrVersion(
                26,
                new EcBlockGroup(28, new EcBlock(10, 114), new EcBlock(2, 115)),
                new EcBlockGroup(28, new EcBlock(19, 46), new EcBlock(4, 47)),
                new EcBlockGroup(28, new EcBlock(28, 22), new EcBlock(6, 23)),
                new EcBlockGroup(30, new EcBlock(33, 16), new EcBlock(4, 17))
            ),
            new QrVersion(27,
                new EcBlockGroup(30, new EcBlock(8, 122), new EcBlock(4, 123)),
                new EcBlockGroup(28, new EcBlock(22, 45), new EcBlock(3, 46)),
                new EcBlockGroup(30, new EcBlock(8, 23), new EcBlock(26, 24)),
                new EcBlockGroup(30, new EcBlock(12, 15), new EcBlock(28, 16))
            ),
            new QrVersion(
                28,
                new EcBlockGroup(30, new EcBlock(3, 117), new EcBlock(10, 118)),
                new EcBlockGroup(28, new EcBlock(3, 45), new EcBlock(23, 46)),
                new EcBlockGroup(30, new EcBlock(4, 24), new EcBlock(31, 25)),
                new EcBlockGroup(30, new EcBlock(11, 15), new EcBlock(31, 16))
            ),
            new QrVersion(29,
                new EcBlockGroup(30, new EcBlock(7, 116), new EcBlock(7, 117)),
                new EcBlockGroup(28, new EcBlock(21, 45), new EcBlock(7, 46)),
                new EcBlockGroup(30, new EcBlock(1, 23), new EcBlock(37, 24)),
                new EcBlockGroup(30, new EcBlock(19, 15), new EcBlock(26, 16))
            ),
            new QrVersion(
                30,
                new EcBlockGroup(30, new EcBlock(5, 115), new EcBlock(10, 116)),
                new EcBlockGroup(28, new EcBlock(19, 47), new EcBlock(10, 48)),
                new EcBlockGroup(30, new EcBlock(15, 24), new EcBlock(25, 25)),
                new EcBlockGroup(30, new EcBlock(23, 15), new EcBlock(25, 16))
            ),
            new QrVersion(
                31,
                new EcBlockGroup(30, new EcBlock(13, 115), new EcBlock(3, 116)),
                new EcBlockGroup(28, new EcBlock(2, 46), new EcBlock(29, 47)),
                new EcBlockGroup(30, new EcBlock(42, 24), new EcBlock(1, 25)),
                new EcBlockGroup(30, new EcBlock(23, 15), new EcBlock(28, 16))
            ),
            new QrVersion(
                32,
                new EcBlockGroup(30, new EcBlock(17, 115)),
                new EcBlockGroup(28, new EcBlock(10, 46), new EcBlock(23, 47)),
                new EcBlockGroup(30, new EcBlock(10, 24), new EcBlock(35, 25)),
                new EcBlockGroup(30, new EcBlock(19, 15), new EcBlock(35, 16))
            ),
            new QrVersion(
                33,
                new EcBlockGroup(30, new EcBlock(17, 115), new EcBlock(1, 116)),
                new EcBlockGroup(28, new EcBlock(14, 46), new EcBlock(21, 47)),
                new EcBlockGroup(30, new EcBlock(29, 24), new EcBlock(19, 25)),
                new EcBlockGroup(30, new EcBlock(11, 15), new EcBlock(46, 16))
            ),
            new QrVersion(
                34,
                new EcBlockGroup(30, new EcBlock(13, 115), new EcBlock(6, 116)),
                new EcBlockGroup(28, new EcBlock(14, 46), new EcBlock(23, 47)),
                new EcBlockGroup(30, new EcBlock(44, 24), new EcBlock(7, 25)),
                new EcBlockGroup(30, new EcBlock(59, 16), new EcBlock(1, 17))
            ),
            new QrVersion(
                35,
                new EcBlockGroup(30, new EcBlock(12, 121), new EcBlock(7, 122)),
                new EcBlockGroup(28, new EcBlock(12, 47), new EcBlock(26, 48)),
                new EcBlockGroup(30, new EcBlock(39, 24), new EcBlock(14, 25)),
                new EcBlockGroup(30, new EcBlock(22, 15), new EcBlock(41, 16))
            ),
            new QrVersion(
                36,
                new EcBlockGroup(30, new EcBlock(6, 121), new EcBlock(14, 122)),
                new EcBlockGroup(28, new EcBlock(6, 47), new EcBlock(34, 48)),
                new EcBlockGroup(30, new EcBlock(46, 24), new EcBlock(10, 25)),
                new EcBlockGroup(30, new EcBlock(2, 15), new EcBlock(64, 16))
            ),
            new QrVersion(
                37,
                new EcBlockGroup(30, new EcBlock(17, 122), new EcBlock(4, 123)),
                new EcBlockGroup(28, new EcBlock(29, 46), new EcBlock(14, 47)),
                new EcBlockGroup(30, new EcBlock(49, 24), new EcBlock(10, 25)),
                new EcBlockGroup(30, new EcBlock(24, 15), new EcBlock(46, 16))
            ),
            new QrVersion(
                38,
                new EcBlockGroup(30, new EcBlock(4, 122), new EcBlock(18, 123)),
                new EcBlockGroup(28, new EcBlock(13, 46), new EcBlock(32, 47)),
                new EcBlockGroup(30, new EcBlock(48, 24), new EcBlock(14, 25)),
                new EcBlockGroup(30, new EcBlock(42, 15), new EcBlock(32, 16))
            ),
            new QrVersion(
                39,
                new EcBlockGroup(30, new EcBlock(20, 117), new EcBlock(4, 118)),
                new EcBlockGroup(28, new EcBlock(40, 47), new EcBlock(7, 48)),
                new EcBlockGroup(30, new EcBlock(43, 24), new EcBlock(22, 25)),
                new EcBlockGroup(30, new EcBlock(10, 15), new EcBlock(67, 16))
            ),
            new QrVersion(
                40,
                new EcBlockGroup(30, new EcBlock(19, 118), new EcBlock(6, 119)),
                new EcBlockGroup(28, new EcBlock(18, 47), new EcBlock(31, 48)),
                new EcBlockGroup(30, new EcBlock(34, 24), new EcBlock(34, 25)),
                new EcBlockGroup(30, new EcBlock(20, 15), new EcBlock(61, 16))
            )
        };
    }

    /**
     * Valid numbers are 1 to 40, matching the length of VERSIONS; the result is the shared table
     * entry, so repeated calls with the same number return the same instance.
     */
    public static QrVersion forNumber(int number) {
        // Rejects 0, negatives and anything above 40 with an IllegalArgumentException that carries
        // no message, before the array index could go out of bounds.
        if (number <= 0 || number > 40) {
            throw new IllegalArgumentException();
        }
        // Shifts to a 0-based index: number 1 reads VERSIONS[0] and number 40 reads VERSIONS[39].
        return VERSIONS[number - 1];
    }

    //~ Methoden ----------------------------------------------------------

    @Override
    public final String toString() {
        // Returns only the number as text, so forNumber(7).toString() gives 7.
        return String.valueOf(versionNumber);
    }

    //~ Innere Klassen ----------------------------------------------------

    /**
     * <p>A number of blocks that each hold the same count of data codewords.</p>
     */
    public static final class EcBlock {

        //~ Instanzvariablen ----------------------------------------------------

        public final int count;
        /**
         * Data codewords in each block of this run; a block's full length adds the group's
         * ecCodewordsPerBlock to this value.
         */
        public final int dataCodewords;

        //~ Konstruktoren -----------------------------------------------------

        public EcBlock(int count, int dataCodewords) {
            // Values are stored as given; a count of 0 would make this run add nothing to
            // totalCodewords.
            this.count = count;
            this.dataCodewords = dataCodewords;
        }

    }

    /**
     * <p>The error-correction codewords per block together with the blocks
     * that share this count.</p>
     */
    public static final class EcBlockGroup {

        //~ Instanzvariablen ----------------------------------------------------

        public final int ecCodewordsPerBlock;
        /**
         * Every table entry has one or two runs here, and runs with different data sizes share the
         * group's single error-correction count.
         */
        public final EcBlock[] blocks;

        //~ Konstruktoren -----------------------------------------------------

        public EcBlockGroup(int ecCodewordsPerBlock, EcBlock... blocks) {
            // Applies to each block of every run in blocks, so totalCodewords adds it once per
            // block; in version 10's first group, 2 + 2 blocks add 4 × 18 = 72.
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            // The varargs array is stored as passed, as QrVersion does with its groups; with no
            // runs the array is empty and the group contributes 0 to totalCodewords.
            this.blocks = blocks;
        }

    }

}
