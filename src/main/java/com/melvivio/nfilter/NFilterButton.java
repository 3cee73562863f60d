/*
 * Provides an image button for an on-screen keypad whose spoken accessibility description is the
 * key's own label only while a headset is plugged in or speaker output is allowed, and a fixed
 * description otherwise. Each constructor fills eight label tables of the same shape by passing
 * const_.S1 values through NFilterTO.xorDecode and NFilterCrypto.reverseXor. When an accessibility
 * event is initialized, the view's tag is split into row, column, flag and selector parts, and one
 * of the lookup methods turns them into the table cell that becomes the content description.
 * Callers configure the button through the setters before events arrive. On newer platform
 * versions the stored touch listener is also sent a synthetic release when a click arrives through
 * accessibility.
 */
package com.melvivio.nfilter;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;

import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.HeadSetIntentReceiver;
import com.melvivio.nfilter.util.NFilterLOG;
import com.cyvinix.const_;

import java.util.List;

/**
 * Extends ImageButton so the hover and accessibility callbacks below can be overridden; all label
 * state belongs to the instance and is built in whichever constructor runs.
 */
public class NFilterButton extends ImageButton {
    // Decoded when the class is loaded; not referenced elsewhere in this class.
    private static final String PRELOADED_TEXT = NFilterTO.xorDecode(const_.S1(686));
    private static final String PRELOADED_KEY = NFilterCrypto.reverseXor(const_.S1(687));
    private static final String PRELOADED_VALUE = NFilterTO.xorDecode(const_.S1(688));

    /**
     * Taken from the constructor argument and assigned only after all tables are built;
     * isHeadsetServiceEnabled and the HeadSetIntentReceiver lookup in
     * onInitializeAccessibilityEvent both dereference it.
     */
    private Context context;
    private final int typeSingle = 1001;
    private final int typeDouble = 2001;
    @SuppressWarnings("unused") private final int typeTriple = 2002;
    @SuppressWarnings("unused") private final int typeQuad = 3001;
    /**
     * When true, onInitializeAccessibilityEvent behaves as if a headset were plugged in, so table
     * labels become the description even without one; it is read only there, at event time, not
     * when set.
     */
    private boolean useTalkbackViaSpeaker = false;
    /**
     * Marks a blank key. With a headset or speaker allowed, a blank key always gets
     * updateContentDescription instead of a table lookup, whether or not it has a tag; without
     * either, only a blank key with a null tag does.
     */
    private boolean isSerialBlankButton = false;
    /**
     * Description used whenever labels are not to be taken from the tables; it may stay null, and
     * then setContentDescription(null) leaves the view with no description.
     * updateContentDescription also uses it as a prefix.
     */
    private String noHeadsetDescription = null;
    /**
     * Second reference to the listener given to setOnTouchListener, because View offers no public
     * getter for it; it stays null until a listener is set.
     */
    private View.OnTouchListener touchListener = null;

    /**
     * Records the listener before handing it to the superclass so onInitializeAccessibilityEvent
     * can call it directly; passing null clears both references.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        touchListener = l;

        super.setOnTouchListener(l);

    }

    /**
     * Four rows of 10, 10, 9 and 7 cells indexed [row][column] by tag parts 0 and 1, for example
     * [2][8] is the last cell of row 2 and [3][7] is past the end of row 3. Each of the three
     * lookup methods returns from this table for its first selector value.
     */
    private final String[][] primaryTable;

    /**
     * Same four-row shape; its first row shares three cells' inputs with auxTable, and rows 1 to 3
     * share several inputs with alternateTable and lowerTable. Only getEntryBytes reads it, for
     * its second selector value.
     */
    private final String[][] secondaryTable;

    /**
     * Returned for the third selector value in each of getBytesFromTable, getBytesFromAltTable and
     * getEntryBytes, so a change here affects every lookup path.
     */
    private final String[][] alternateTable;

    /**
     * Returned only by getEntryBytes for its fourth selector value; its first row reuses the three
     * shared primary inputs at the same positions as secondaryTable's first row.
     */
    private final String[][] auxTable;

    /**
     * Returned by getBytesFromTable for its second selector value; rows 1 to 3 take the shared
     * secondary inputs at the same positions as alternateTable.
     */
    private final String[][] lowerTable;

    /**
     * Returned by getBytesFromTable for its fourth selector value; every cell comes from its own
     * const_ index, so no cell shares an input with another table.
     */
    private final String[][] upperTable;

    /**
     * Returned by getBytesFromAltTable for its second selector value; like upperTable, every cell
     * has its own const_ index.
     */
    private final String[][] mixedTable;

    /**
     * Returned by getBytesFromAltTable for its fourth selector value; all cells have their own
     * const_ index.
     */
    private final String[][] checkTable;


    /**
     * Constructor for creating the button in code. It does not chain to the other constructors; it
     * builds all eight tables from const_.S1 indices 689 to 919, and the other two constructors
     * use the ranges 920 to 1150 and 1151 to 1381 in the same layout.
     */
    public NFilterButton(Context context) {
        super(context);
        // Each row is allocated with its own length, 10, 10, 9 and 7, the shape every table here
        // repeats; any lookup whose column index passes a row's end throws
        // ArrayIndexOutOfBoundsException.
        String[][] primaryRows = new String[4][];
        String[] primaryRow0 = new String[10];
        // Cells alternate between NFilterTO.xorDecode and NFilterCrypto.reverseXor by column: in
        // rows 0 to 2 even columns use xorDecode, while row 3 starts with reverseXor.
        primaryRow0[0] = NFilterTO.xorDecode(const_.S1(689));
        primaryRow0[1] = NFilterCrypto.reverseXor(const_.S1(690));
        primaryRow0[2] = NFilterTO.xorDecode(const_.S1(691));
        primaryRow0[3] = NFilterCrypto.reverseXor(const_.S1(692));
        primaryRow0[4] = NFilterTO.xorDecode(const_.S1(693));
        primaryRow0[5] = NFilterCrypto.reverseXor(const_.S1(694));
        // primaryKey06, 07 and 08 keep raw inputs so later tables can reuse them. The same input
        // may go through the other decoder elsewhere, for example primaryKey08 feeds xorDecode
        // here but reverseXor at secondaryRows[0][3] and auxTable[0][3].
        String primaryKey06 = const_.S1(695);
        primaryRow0[6] = NFilterTO.xorDecode(primaryKey06);
        String primaryKey07 = const_.S1(696);
        primaryRow0[7] = NFilterCrypto.reverseXor(primaryKey07);
        String primaryKey08 = const_.S1(697);
        primaryRow0[8] = NFilterTO.xorDecode(primaryKey08);
        primaryRow0[9] = NFilterCrypto.reverseXor(const_.S1(698));
        primaryRows[0] = primaryRow0;
        // Rows 1 to 3 of primaryTable take every cell from its own const_ index, 699 to 724, so
        // none of them is shared with another table.
        primaryRows[1] = new String[]{NFilterTO.xorDecode(const_.S1(699)), NFilterCrypto.reverseXor(const_.S1(700)), NFilterTO.xorDecode(const_.S1(701)),
                NFilterCrypto.reverseXor(const_.S1(702)), NFilterTO.xorDecode(const_.S1(703)), NFilterCrypto.reverseXor(const_.S1(704)),
                NFilterTO.xorDecode(const_.S1(705)), NFilterCrypto.reverseXor(const_.S1(706)), NFilterTO.xorDecode(const_.S1(707)),
                NFilterCrypto.reverseXor(const_.S1(708))};
        primaryRows[2] = new String[]{NFilterTO.xorDecode(const_.S1(709)), NFilterCrypto.reverseXor(const_.S1(710)), NFilterTO.xorDecode(const_.S1(711)),
                NFilterCrypto.reverseXor(const_.S1(712)), NFilterTO.xorDecode(const_.S1(713)), NFilterCrypto.reverseXor(const_.S1(714)),
                NFilterTO.xorDecode(const_.S1(715)), NFilterCrypto.reverseXor(const_.S1(716)), NFilterTO.xorDecode(const_.S1(717))};
        primaryRows[3] = new String[]{NFilterCrypto.reverseXor(const_.S1(718)), NFilterTO.xorDecode(const_.S1(719)), NFilterCrypto.reverseXor(const_.S1(720)),
                NFilterTO.xorDecode(const_.S1(721)), NFilterCrypto.reverseXor(const_.S1(722)), NFilterTO.xorDecode(const_.S1(723)),
                NFilterCrypto.reverseXor(const_.S1(724))};
        // From here on primaryTable is final and never reassigned; all lookups index this array
        // directly.
        primaryTable = primaryRows;
        // secondaryTable is assembled row by row so that its rows 1 and 2 can keep the secondary
        // inputs that later tables reuse.
        String[][] secondaryRows = new String[4][];
        // Columns 3, 4 and 7 reuse primaryKey08, primaryKey07 and primaryKey06 through the
        // opposite decoder from primaryRows[0], matching the same cells of auxTable's first row.
        secondaryRows[0] = new String[]{NFilterTO.xorDecode(const_.S1(725)), NFilterCrypto.reverseXor(const_.S1(726)), NFilterTO.xorDecode(const_.S1(727)),
                NFilterCrypto.reverseXor(primaryKey08), NFilterTO.xorDecode(primaryKey07), NFilterCrypto.reverseXor(const_.S1(728)),
                NFilterTO.xorDecode(const_.S1(729)), NFilterCrypto.reverseXor(primaryKey06), NFilterTO.xorDecode(const_.S1(730)),
                NFilterCrypto.reverseXor(const_.S1(731))};
        String[] secondaryRow1 = new String[10];
        secondaryRow1[0] = NFilterTO.xorDecode(const_.S1(732));
        // secondaryKey11, 13 and 21 keep raw inputs reused by secondaryTable, alternateTable and
        // lowerTable, always at the same positions: key 11 at row 1 column 1 and row 2 column 6,
        // key 13 at row 1 columns 3 and 8, key 21 at row 2 column 1 and row 3 column 5.
        String secondaryKey11 = const_.S1(733);
        secondaryRow1[1] = NFilterCrypto.reverseXor(secondaryKey11);
        secondaryRow1[2] = NFilterTO.xorDecode(const_.S1(734));
        String secondaryKey13 = const_.S1(735);
        secondaryRow1[3] = NFilterCrypto.reverseXor(secondaryKey13);
        // Columns 4 to 7 of this row are built from an empty input instead of a const_ index;
        // alternateTable and lowerTable build the same four cells the same way.
        secondaryRow1[4] = NFilterTO.xorDecode("");
        secondaryRow1[5] = NFilterCrypto.reverseXor("");
        secondaryRow1[6] = NFilterTO.xorDecode("");
        secondaryRow1[7] = NFilterCrypto.reverseXor("");
        // secondaryKey13 is used twice in this row, through reverseXor in column 3 and through
        // xorDecode in column 8.
        secondaryRow1[8] = NFilterTO.xorDecode(secondaryKey13);
        secondaryRow1[9] = NFilterCrypto.reverseXor("");
        secondaryRows[1] = secondaryRow1;
        // Row 2 has nine cells, matching the 9-entry third row of every table.
        String[] secondaryRow2 = new String[9];
        secondaryRow2[0] = NFilterTO.xorDecode(const_.S1(736));
        String secondaryKey21 = const_.S1(737);
        secondaryRow2[1] = NFilterCrypto.reverseXor(secondaryKey21);
        secondaryRow2[2] = NFilterTO.xorDecode("");
        secondaryRow2[3] = NFilterCrypto.reverseXor("");
        secondaryRow2[4] = NFilterTO.xorDecode("");
        secondaryRow2[5] = NFilterCrypto.reverseXor("");
        // secondaryKey11 returns here in column 6 through xorDecode, after feeding reverseXor at
        // row 1 column 1.
        secondaryRow2[6] = NFilterTO.xorDecode(secondaryKey11);
        secondaryRow2[7] = NFilterCrypto.reverseXor("");
        secondaryRow2[8] = NFilterTO.xorDecode("");
        secondaryRows[2] = secondaryRow2;
        // The last row has seven cells and starts with reverseXor, as row 3 does in every table.
        secondaryRows[3] = new String[]{NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(738)), NFilterCrypto.reverseXor(const_.S1(739)),
                NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(const_.S1(740)), NFilterTO.xorDecode(secondaryKey21),
                NFilterCrypto.reverseXor(const_.S1(741))};
        secondaryTable = secondaryRows;
        // Built inline; columns 6 to 8 of its first row apply the same decoder to the same input
        // as primaryRows[0] columns 6 to 8, so those three cells are computed exactly as
        // primaryTable's.
        alternateTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(742)), NFilterCrypto.reverseXor(const_.S1(743)), NFilterTO.xorDecode(const_.S1(744)),
                        NFilterCrypto.reverseXor(const_.S1(745)), NFilterTO.xorDecode(const_.S1(746)), NFilterCrypto.reverseXor(const_.S1(747)),
                        NFilterTO.xorDecode(primaryKey06), NFilterCrypto.reverseXor(primaryKey07), NFilterTO.xorDecode(primaryKey08),
                        NFilterCrypto.reverseXor(const_.S1(748))},
                {NFilterTO.xorDecode(const_.S1(749)), NFilterCrypto.reverseXor(secondaryKey11), NFilterTO.xorDecode(const_.S1(750)),
                        NFilterCrypto.reverseXor(secondaryKey13), NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(""),
                        NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(secondaryKey13), NFilterCrypto.reverseXor(const_.S1(751))},
                {NFilterTO.xorDecode(const_.S1(752)), NFilterCrypto.reverseXor(secondaryKey21), NFilterTO.xorDecode(""),
                        NFilterCrypto.reverseXor(const_.S1(753)), NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(""),
                        NFilterTO.xorDecode(secondaryKey11), NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(754))},
                {NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(755)), NFilterCrypto.reverseXor(const_.S1(756)),
                        NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(const_.S1(757)), NFilterTO.xorDecode(secondaryKey21),
                        NFilterCrypto.reverseXor(const_.S1(758))}};
        // auxTable's first row takes the shared primary inputs at columns 3, 4 and 7; its rows 1
        // to 3 use their own indices 766 to 791.
        auxTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(759)), NFilterCrypto.reverseXor(const_.S1(760)), NFilterTO.xorDecode(const_.S1(761)),
                        NFilterCrypto.reverseXor(primaryKey08), NFilterTO.xorDecode(primaryKey07), NFilterCrypto.reverseXor(const_.S1(762)),
                        NFilterTO.xorDecode(const_.S1(763)), NFilterCrypto.reverseXor(primaryKey06), NFilterTO.xorDecode(const_.S1(764)),
                        NFilterCrypto.reverseXor(const_.S1(765))},
                {NFilterTO.xorDecode(const_.S1(766)), NFilterCrypto.reverseXor(const_.S1(767)), NFilterTO.xorDecode(const_.S1(768)),
                        NFilterCrypto.reverseXor(const_.S1(769)), NFilterTO.xorDecode(const_.S1(770)), NFilterCrypto.reverseXor(const_.S1(771)),
                        NFilterTO.xorDecode(const_.S1(772)), NFilterCrypto.reverseXor(const_.S1(773)), NFilterTO.xorDecode(const_.S1(774)),
                        NFilterCrypto.reverseXor(const_.S1(775))},
                {NFilterTO.xorDecode(const_.S1(776)), NFilterCrypto.reverseXor(const_.S1(777)), NFilterTO.xorDecode(const_.S1(778)),
                        NFilterCrypto.reverseXor(const_.S1(779)), NFilterTO.xorDecode(const_.S1(780)), NFilterCrypto.reverseXor(const_.S1(781)),
                        NFilterTO.xorDecode(const_.S1(782)), NFilterCrypto.reverseXor(const_.S1(783)), NFilterTO.xorDecode(const_.S1(784))},
                {NFilterCrypto.reverseXor(const_.S1(785)), NFilterTO.xorDecode(const_.S1(786)), NFilterCrypto.reverseXor(const_.S1(787)),
                        NFilterTO.xorDecode(const_.S1(788)), NFilterCrypto.reverseXor(const_.S1(789)), NFilterTO.xorDecode(const_.S1(790)),
                        NFilterCrypto.reverseXor(const_.S1(791))}};
        // lowerTable's first row uses its own indices 792 to 801, unlike alternateTable, whose
        // first row reuses the primary inputs.
        lowerTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(792)), NFilterCrypto.reverseXor(const_.S1(793)), NFilterTO.xorDecode(const_.S1(794)),
                        NFilterCrypto.reverseXor(const_.S1(795)), NFilterTO.xorDecode(const_.S1(796)), NFilterCrypto.reverseXor(const_.S1(797)),
                        NFilterTO.xorDecode(const_.S1(798)), NFilterCrypto.reverseXor(const_.S1(799)), NFilterTO.xorDecode(const_.S1(800)),
                        NFilterCrypto.reverseXor(const_.S1(801))},
                {NFilterTO.xorDecode(const_.S1(802)), NFilterCrypto.reverseXor(secondaryKey11), NFilterTO.xorDecode(const_.S1(803)),
                        NFilterCrypto.reverseXor(secondaryKey13), NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(""),
                        NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(secondaryKey13), NFilterCrypto.reverseXor(const_.S1(804))},
                {NFilterTO.xorDecode(const_.S1(805)), NFilterCrypto.reverseXor(secondaryKey21), NFilterTO.xorDecode(""),
                        NFilterCrypto.reverseXor(const_.S1(806)), NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(""),
                        NFilterTO.xorDecode(secondaryKey11), NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(807))},
                {NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(808)), NFilterCrypto.reverseXor(const_.S1(809)),
                        NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(const_.S1(810)), NFilterTO.xorDecode(secondaryKey21),
                        NFilterCrypto.reverseXor(const_.S1(811))}};
        // upperTable, mixedTable and checkTable below take every cell from a fresh index, 812
        // through 919, with no shared inputs.
        upperTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(812)), NFilterCrypto.reverseXor(const_.S1(813)), NFilterTO.xorDecode(const_.S1(814)),
                        NFilterCrypto.reverseXor(const_.S1(815)), NFilterTO.xorDecode(const_.S1(816)), NFilterCrypto.reverseXor(const_.S1(817)),
                        NFilterTO.xorDecode(const_.S1(818)), NFilterCrypto.reverseXor(const_.S1(819)), NFilterTO.xorDecode(const_.S1(820)),
                        NFilterCrypto.reverseXor(const_.S1(821))},
                {NFilterTO.xorDecode(const_.S1(822)), NFilterCrypto.reverseXor(const_.S1(823)), NFilterTO.xorDecode(const_.S1(824)),
                        NFilterCrypto.reverseXor(const_.S1(825)), NFilterTO.xorDecode(const_.S1(826)), NFilterCrypto.reverseXor(const_.S1(827)),
                        NFilterTO.xorDecode(const_.S1(828)), NFilterCrypto.reverseXor(const_.S1(829)), NFilterTO.xorDecode(const_.S1(830)),
                        NFilterCrypto.reverseXor(const_.S1(831))},
                {NFilterTO.xorDecode(const_.S1(832)), NFilterCrypto.reverseXor(const_.S1(833)), NFilterTO.xorDecode(const_.S1(834)),
                        NFilterCrypto.reverseXor(const_.S1(835)), NFilterTO.xorDecode(const_.S1(836)), NFilterCrypto.reverseXor(const_.S1(837)),
                        NFilterTO.xorDecode(const_.S1(838)), NFilterCrypto.reverseXor(const_.S1(839)), NFilterTO.xorDecode(const_.S1(840))},
                {NFilterCrypto.reverseXor(const_.S1(841)), NFilterTO.xorDecode(const_.S1(842)), NFilterCrypto.reverseXor(const_.S1(843)),
                        NFilterTO.xorDecode(const_.S1(844)), NFilterCrypto.reverseXor(const_.S1(845)), NFilterTO.xorDecode(const_.S1(846)),
                        NFilterCrypto.reverseXor(const_.S1(847))}};
        mixedTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(848)), NFilterCrypto.reverseXor(const_.S1(849)), NFilterTO.xorDecode(const_.S1(850)),
                        NFilterCrypto.reverseXor(const_.S1(851)), NFilterTO.xorDecode(const_.S1(852)), NFilterCrypto.reverseXor(const_.S1(853)),
                        NFilterTO.xorDecode(const_.S1(854)), NFilterCrypto.reverseXor(const_.S1(855)), NFilterTO.xorDecode(const_.S1(856)),
                        NFilterCrypto.reverseXor(const_.S1(857))},
                {NFilterTO.xorDecode(const_.S1(858)), NFilterCrypto.reverseXor(const_.S1(859)), NFilterTO.xorDecode(const_.S1(860)),
                        NFilterCrypto.reverseXor(const_.S1(861)), NFilterTO.xorDecode(const_.S1(862)), NFilterCrypto.reverseXor(const_.S1(863)),
                        NFilterTO.xorDecode(const_.S1(864)), NFilterCrypto.reverseXor(const_.S1(865)), NFilterTO.xorDecode(const_.S1(866)),
                        NFilterCrypto.reverseXor(const_.S1(867))},
                {NFilterTO.xorDecode(const_.S1(868)), NFilterCrypto.reverseXor(const_.S1(869)), NFilterTO.xorDecode(const_.S1(870)),
                        NFilterCrypto.reverseXor(const_.S1(871)), NFilterTO.xorDecode(const_.S1(872)), NFilterCrypto.reverseXor(const_.S1(873)),
                        NFilterTO.xorDecode(const_.S1(874)), NFilterCrypto.reverseXor(const_.S1(875)), NFilterTO.xorDecode(const_.S1(876))},
                {NFilterCrypto.reverseXor(const_.S1(877)), NFilterTO.xorDecode(const_.S1(878)), NFilterCrypto.reverseXor(const_.S1(879)),
                        NFilterTO.xorDecode(const_.S1(880)), NFilterCrypto.reverseXor(const_.S1(881)), NFilterTO.xorDecode(const_.S1(882)),
                        NFilterCrypto.reverseXor(const_.S1(883))}};
        checkTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(884)), NFilterCrypto.reverseXor(const_.S1(885)), NFilterTO.xorDecode(const_.S1(886)),
                        NFilterCrypto.reverseXor(const_.S1(887)), NFilterTO.xorDecode(const_.S1(888)), NFilterCrypto.reverseXor(const_.S1(889)),
                        NFilterTO.xorDecode(const_.S1(890)), NFilterCrypto.reverseXor(const_.S1(891)), NFilterTO.xorDecode(const_.S1(892)),
                        NFilterCrypto.reverseXor(const_.S1(893))},
                {NFilterTO.xorDecode(const_.S1(894)), NFilterCrypto.reverseXor(const_.S1(895)), NFilterTO.xorDecode(const_.S1(896)),
                        NFilterCrypto.reverseXor(const_.S1(897)), NFilterTO.xorDecode(const_.S1(898)), NFilterCrypto.reverseXor(const_.S1(899)),
                        NFilterTO.xorDecode(const_.S1(900)), NFilterCrypto.reverseXor(const_.S1(901)), NFilterTO.xorDecode(const_.S1(902)),
                        NFilterCrypto.reverseXor(const_.S1(903))},
                {NFilterTO.xorDecode(const_.S1(904)), NFilterCrypto.reverseXor(const_.S1(905)), NFilterTO.xorDecode(const_.S1(906)),
                        NFilterCrypto.reverseXor(const_.S1(907)), NFilterTO.xorDecode(const_.S1(908)), NFilterCrypto.reverseXor(const_.S1(909)),
                        NFilterTO.xorDecode(const_.S1(910)), NFilterCrypto.reverseXor(const_.S1(911)), NFilterTO.xorDecode(const_.S1(912))},
                {NFilterCrypto.reverseXor(const_.S1(913)), NFilterTO.xorDecode(const_.S1(914)), NFilterCrypto.reverseXor(const_.S1(915)),
                        NFilterTO.xorDecode(const_.S1(916)), NFilterCrypto.reverseXor(const_.S1(917)), NFilterTO.xorDecode(const_.S1(918)),
                        NFilterCrypto.reverseXor(const_.S1(919))}};
        // Assigned last. Nothing in the constructor reads it, but isHeadsetServiceEnabled does, so
        // it has to be set before any accessibility event reaches this view.
        this.context = context;
    }

    /**
     * Constructor taking an attribute set and a default style. It mirrors the code-only
     * constructor cell for cell, reading indices 1151 to 1381 instead; any layout change to one
     * constructor must be repeated in all three to keep the tables in the same shape.
     */
    public NFilterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Same four-row shape, 10, 10, 9 and 7 cells, as in the other constructors.
        String[][] primaryRows = new String[4][];
        String[] primaryRow0 = new String[10];
        primaryRow0[0] = NFilterTO.xorDecode(const_.S1(1151));
        primaryRow0[1] = NFilterCrypto.reverseXor(const_.S1(1152));
        primaryRow0[2] = NFilterTO.xorDecode(const_.S1(1153));
        primaryRow0[3] = NFilterCrypto.reverseXor(const_.S1(1154));
        primaryRow0[4] = NFilterTO.xorDecode(const_.S1(1155));
        primaryRow0[5] = NFilterCrypto.reverseXor(const_.S1(1156));
        // The shared primary inputs come from indices 1157 to 1159 here and are reused at the same
        // table positions as in the code-only constructor.
        String primaryKey06 = const_.S1(1157);
        primaryRow0[6] = NFilterTO.xorDecode(primaryKey06);
        String primaryKey07 = const_.S1(1158);
        primaryRow0[7] = NFilterCrypto.reverseXor(primaryKey07);
        String primaryKey08 = const_.S1(1159);
        primaryRow0[8] = NFilterTO.xorDecode(primaryKey08);
        primaryRow0[9] = NFilterCrypto.reverseXor(const_.S1(1160));
        primaryRows[0] = primaryRow0;
        primaryRows[1] = new String[]{NFilterTO.xorDecode(const_.S1(1161)), NFilterCrypto.reverseXor(const_.S1(1162)), NFilterTO.xorDecode(const_.S1(1163)),
                NFilterCrypto.reverseXor(const_.S1(1164)), NFilterTO.xorDecode(const_.S1(1165)), NFilterCrypto.reverseXor(const_.S1(1166)),
                NFilterTO.xorDecode(const_.S1(1167)), NFilterCrypto.reverseXor(const_.S1(1168)), NFilterTO.xorDecode(const_.S1(1169)),
                NFilterCrypto.reverseXor(const_.S1(1170))};
        primaryRows[2] = new String[]{NFilterTO.xorDecode(const_.S1(1171)), NFilterCrypto.reverseXor(const_.S1(1172)), NFilterTO.xorDecode(const_.S1(1173)),
                NFilterCrypto.reverseXor(const_.S1(1174)), NFilterTO.xorDecode(const_.S1(1175)), NFilterCrypto.reverseXor(const_.S1(1176)),
                NFilterTO.xorDecode(const_.S1(1177)), NFilterCrypto.reverseXor(const_.S1(1178)), NFilterTO.xorDecode(const_.S1(1179))};
        primaryRows[3] = new String[]{NFilterCrypto.reverseXor(const_.S1(1180)), NFilterTO.xorDecode(const_.S1(1181)), NFilterCrypto.reverseXor(const_.S1(1182)),
                NFilterTO.xorDecode(const_.S1(1183)), NFilterCrypto.reverseXor(const_.S1(1184)), NFilterTO.xorDecode(const_.S1(1185)),
                NFilterCrypto.reverseXor(const_.S1(1186))};
        primaryTable = primaryRows;
        // secondaryTable again reuses primaryKey08, 07 and 06 at columns 3, 4 and 7 of its first
        // row.
        String[][] secondaryRows = new String[4][];
        secondaryRows[0] = new String[]{NFilterTO.xorDecode(const_.S1(1187)), NFilterCrypto.reverseXor(const_.S1(1188)), NFilterTO.xorDecode(const_.S1(1189)),
                NFilterCrypto.reverseXor(primaryKey08), NFilterTO.xorDecode(primaryKey07), NFilterCrypto.reverseXor(const_.S1(1190)),
                NFilterTO.xorDecode(const_.S1(1191)), NFilterCrypto.reverseXor(primaryKey06), NFilterTO.xorDecode(const_.S1(1192)),
                NFilterCrypto.reverseXor(const_.S1(1193))};
        String[] secondaryRow1 = new String[10];
        secondaryRow1[0] = NFilterTO.xorDecode(const_.S1(1194));
        // secondaryKey11, 13 and 21, from indices 1195, 1197 and 1199, are reused at the same
        // positions as in the code-only constructor.
        String secondaryKey11 = const_.S1(1195);
        secondaryRow1[1] = NFilterCrypto.reverseXor(secondaryKey11);
        secondaryRow1[2] = NFilterTO.xorDecode(const_.S1(1196));
        String secondaryKey13 = const_.S1(1197);
        secondaryRow1[3] = NFilterCrypto.reverseXor(secondaryKey13);
        // Cells from an empty input occupy the same positions as in the other constructors.
        secondaryRow1[4] = NFilterTO.xorDecode("");
        secondaryRow1[5] = NFilterCrypto.reverseXor("");
        secondaryRow1[6] = NFilterTO.xorDecode("");
        secondaryRow1[7] = NFilterCrypto.reverseXor("");
        secondaryRow1[8] = NFilterTO.xorDecode(secondaryKey13);
        secondaryRow1[9] = NFilterCrypto.reverseXor("");
        secondaryRows[1] = secondaryRow1;
        String[] secondaryRow2 = new String[9];
        secondaryRow2[0] = NFilterTO.xorDecode(const_.S1(1198));
        String secondaryKey21 = const_.S1(1199);
        secondaryRow2[1] = NFilterCrypto.reverseXor(secondaryKey21);
        secondaryRow2[2] = NFilterTO.xorDecode("");
        secondaryRow2[3] = NFilterCrypto.reverseXor("");
        secondaryRow2[4] = NFilterTO.xorDecode("");
        secondaryRow2[5] = NFilterCrypto.reverseXor("");
        secondaryRow2[6] = NFilterTO.xorDecode(secondaryKey11);
        secondaryRow2[7] = NFilterCrypto.reverseXor("");
        secondaryRow2[8] = NFilterTO.xorDecode("");
        secondaryRows[2] = secondaryRow2;
        secondaryRows[3] = new String[]{NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(1200)), NFilterCrypto.reverseXor(const_.S1(1201)),
                NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(const_.S1(1202)), NFilterTO.xorDecode(secondaryKey21),
                NFilterCrypto.reverseXor(const_.S1(1203))};
        secondaryTable = secondaryRows;
        // alternateTable repeats primaryTable's first-row cells at columns 6 to 8, as in the
        // code-only constructor.
        alternateTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(1204)), NFilterCrypto.reverseXor(const_.S1(1205)), NFilterTO.xorDecode(const_.S1(1206)),
                        NFilterCrypto.reverseXor(const_.S1(1207)), NFilterTO.xorDecode(const_.S1(1208)), NFilterCrypto.reverseXor(const_.S1(1209)),
                        NFilterTO.xorDecode(primaryKey06), NFilterCrypto.reverseXor(primaryKey07), NFilterTO.xorDecode(primaryKey08),
                        NFilterCrypto.reverseXor(const_.S1(1210))},
                {NFilterTO.xorDecode(const_.S1(1211)), NFilterCrypto.reverseXor(secondaryKey11), NFilterTO.xorDecode(const_.S1(1212)),
                        NFilterCrypto.reverseXor(secondaryKey13), NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(""),
                        NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(secondaryKey13), NFilterCrypto.reverseXor(const_.S1(1213))},
                {NFilterTO.xorDecode(const_.S1(1214)), NFilterCrypto.reverseXor(secondaryKey21), NFilterTO.xorDecode(""),
                        NFilterCrypto.reverseXor(const_.S1(1215)), NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(""),
                        NFilterTO.xorDecode(secondaryKey11), NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(1216))},
                {NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(1217)), NFilterCrypto.reverseXor(const_.S1(1218)),
                        NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(const_.S1(1219)), NFilterTO.xorDecode(secondaryKey21),
                        NFilterCrypto.reverseXor(const_.S1(1220))}};
        // auxTable's first row reuses the shared primary inputs; rows 1 to 3 use indices 1228 to
        // 1253.
        auxTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(1221)), NFilterCrypto.reverseXor(const_.S1(1222)), NFilterTO.xorDecode(const_.S1(1223)),
                        NFilterCrypto.reverseXor(primaryKey08), NFilterTO.xorDecode(primaryKey07), NFilterCrypto.reverseXor(const_.S1(1224)),
                        NFilterTO.xorDecode(const_.S1(1225)), NFilterCrypto.reverseXor(primaryKey06), NFilterTO.xorDecode(const_.S1(1226)),
                        NFilterCrypto.reverseXor(const_.S1(1227))},
                {NFilterTO.xorDecode(const_.S1(1228)), NFilterCrypto.reverseXor(const_.S1(1229)), NFilterTO.xorDecode(const_.S1(1230)),
                        NFilterCrypto.reverseXor(const_.S1(1231)), NFilterTO.xorDecode(const_.S1(1232)), NFilterCrypto.reverseXor(const_.S1(1233)),
                        NFilterTO.xorDecode(const_.S1(1234)), NFilterCrypto.reverseXor(const_.S1(1235)), NFilterTO.xorDecode(const_.S1(1236)),
                        NFilterCrypto.reverseXor(const_.S1(1237))},
                {NFilterTO.xorDecode(const_.S1(1238)), NFilterCrypto.reverseXor(const_.S1(1239)), NFilterTO.xorDecode(const_.S1(1240)),
                        NFilterCrypto.reverseXor(const_.S1(1241)), NFilterTO.xorDecode(const_.S1(1242)), NFilterCrypto.reverseXor(const_.S1(1243)),
                        NFilterTO.xorDecode(const_.S1(1244)), NFilterCrypto.reverseXor(const_.S1(1245)), NFilterTO.xorDecode(const_.S1(1246))},
                {NFilterCrypto.reverseXor(const_.S1(1247)), NFilterTO.xorDecode(const_.S1(1248)), NFilterCrypto.reverseXor(const_.S1(1249)),
                        NFilterTO.xorDecode(const_.S1(1250)), NFilterCrypto.reverseXor(const_.S1(1251)), NFilterTO.xorDecode(const_.S1(1252)),
                        NFilterCrypto.reverseXor(const_.S1(1253))}};
        // lowerTable rows 1 to 3 follow alternateTable's pattern of shared secondary inputs and
        // empty inputs.
        lowerTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(1254)), NFilterCrypto.reverseXor(const_.S1(1255)), NFilterTO.xorDecode(const_.S1(1256)),
                        NFilterCrypto.reverseXor(const_.S1(1257)), NFilterTO.xorDecode(const_.S1(1258)), NFilterCrypto.reverseXor(const_.S1(1259)),
                        NFilterTO.xorDecode(const_.S1(1260)), NFilterCrypto.reverseXor(const_.S1(1261)), NFilterTO.xorDecode(const_.S1(1262)),
                        NFilterCrypto.reverseXor(const_.S1(1263))},
                {NFilterTO.xorDecode(const_.S1(1264)), NFilterCrypto.reverseXor(secondaryKey11), NFilterTO.xorDecode(const_.S1(1265)),
                        NFilterCrypto.reverseXor(secondaryKey13), NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(""),
                        NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(secondaryKey13), NFilterCrypto.reverseXor(const_.S1(1266))},
                {NFilterTO.xorDecode(const_.S1(1267)), NFilterCrypto.reverseXor(secondaryKey21), NFilterTO.xorDecode(""),
                        NFilterCrypto.reverseXor(const_.S1(1268)), NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(""),
                        NFilterTO.xorDecode(secondaryKey11), NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(1269))},
                {NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(1270)), NFilterCrypto.reverseXor(const_.S1(1271)),
                        NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(const_.S1(1272)), NFilterTO.xorDecode(secondaryKey21),
                        NFilterCrypto.reverseXor(const_.S1(1273))}};
        // upperTable, mixedTable and checkTable take fresh indices 1274 to 1381, one per cell.
        upperTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(1274)), NFilterCrypto.reverseXor(const_.S1(1275)), NFilterTO.xorDecode(const_.S1(1276)),
                        NFilterCrypto.reverseXor(const_.S1(1277)), NFilterTO.xorDecode(const_.S1(1278)), NFilterCrypto.reverseXor(const_.S1(1279)),
                        NFilterTO.xorDecode(const_.S1(1280)), NFilterCrypto.reverseXor(const_.S1(1281)), NFilterTO.xorDecode(const_.S1(1282)),
                        NFilterCrypto.reverseXor(const_.S1(1283))},
                {NFilterTO.xorDecode(const_.S1(1284)), NFilterCrypto.reverseXor(const_.S1(1285)), NFilterTO.xorDecode(const_.S1(1286)),
                        NFilterCrypto.reverseXor(const_.S1(1287)), NFilterTO.xorDecode(const_.S1(1288)), NFilterCrypto.reverseXor(const_.S1(1289)),
                        NFilterTO.xorDecode(const_.S1(1290)), NFilterCrypto.reverseXor(const_.S1(1291)), NFilterTO.xorDecode(const_.S1(1292)),
                        NFilterCrypto.reverseXor(const_.S1(1293))},
                {NFilterTO.xorDecode(const_.S1(1294)), NFilterCrypto.reverseXor(const_.S1(1295)), NFilterTO.xorDecode(const_.S1(1296)),
                        NFilterCrypto.reverseXor(const_.S1(1297)), NFilterTO.xorDecode(const_.S1(1298)), NFilterCrypto.reverseXor(const_.S1(1299)),
                        NFilterTO.xorDecode(const_.S1(1300)), NFilterCrypto.reverseXor(const_.S1(1301)), NFilterTO.xorDecode(const_.S1(1302))},
                {NFilterCrypto.reverseXor(const_.S1(1303)), NFilterTO.xorDecode(const_.S1(1304)), NFilterCrypto.reverseXor(const_.S1(1305)),
                        NFilterTO.xorDecode(const_.S1(1306)), NFilterCrypto.reverseXor(const_.S1(1307)), NFilterTO.xorDecode(const_.S1(1308)),
                        NFilterCrypto.reverseXor(const_.S1(1309))}};
        mixedTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(1310)), NFilterCrypto.reverseXor(const_.S1(1311)), NFilterTO.xorDecode(const_.S1(1312)),
                        NFilterCrypto.reverseXor(const_.S1(1313)), NFilterTO.xorDecode(const_.S1(1314)), NFilterCrypto.reverseXor(const_.S1(1315)),
                        NFilterTO.xorDecode(const_.S1(1316)), NFilterCrypto.reverseXor(const_.S1(1317)), NFilterTO.xorDecode(const_.S1(1318)),
                        NFilterCrypto.reverseXor(const_.S1(1319))},
                {NFilterTO.xorDecode(const_.S1(1320)), NFilterCrypto.reverseXor(const_.S1(1321)), NFilterTO.xorDecode(const_.S1(1322)),
                        NFilterCrypto.reverseXor(const_.S1(1323)), NFilterTO.xorDecode(const_.S1(1324)), NFilterCrypto.reverseXor(const_.S1(1325)),
                        NFilterTO.xorDecode(const_.S1(1326)), NFilterCrypto.reverseXor(const_.S1(1327)), NFilterTO.xorDecode(const_.S1(1328)),
                        NFilterCrypto.reverseXor(const_.S1(1329))},
                {NFilterTO.xorDecode(const_.S1(1330)), NFilterCrypto.reverseXor(const_.S1(1331)), NFilterTO.xorDecode(const_.S1(1332)),
                        NFilterCrypto.reverseXor(const_.S1(1333)), NFilterTO.xorDecode(const_.S1(1334)), NFilterCrypto.reverseXor(const_.S1(1335)),
                        NFilterTO.xorDecode(const_.S1(1336)), NFilterCrypto.reverseXor(const_.S1(1337)), NFilterTO.xorDecode(const_.S1(1338))},
                {NFilterCrypto.reverseXor(const_.S1(1339)), NFilterTO.xorDecode(const_.S1(1340)), NFilterCrypto.reverseXor(const_.S1(1341)),
                        NFilterTO.xorDecode(const_.S1(1342)), NFilterCrypto.reverseXor(const_.S1(1343)), NFilterTO.xorDecode(const_.S1(1344)),
                        NFilterCrypto.reverseXor(const_.S1(1345))}};
        checkTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(1346)), NFilterCrypto.reverseXor(const_.S1(1347)), NFilterTO.xorDecode(const_.S1(1348)),
                        NFilterCrypto.reverseXor(const_.S1(1349)), NFilterTO.xorDecode(const_.S1(1350)), NFilterCrypto.reverseXor(const_.S1(1351)),
                        NFilterTO.xorDecode(const_.S1(1352)), NFilterCrypto.reverseXor(const_.S1(1353)), NFilterTO.xorDecode(const_.S1(1354)),
                        NFilterCrypto.reverseXor(const_.S1(1355))},
                {NFilterTO.xorDecode(const_.S1(1356)), NFilterCrypto.reverseXor(const_.S1(1357)), NFilterTO.xorDecode(const_.S1(1358)),
                        NFilterCrypto.reverseXor(const_.S1(1359)), NFilterTO.xorDecode(const_.S1(1360)), NFilterCrypto.reverseXor(const_.S1(1361)),
                        NFilterTO.xorDecode(const_.S1(1362)), NFilterCrypto.reverseXor(const_.S1(1363)), NFilterTO.xorDecode(const_.S1(1364)),
                        NFilterCrypto.reverseXor(const_.S1(1365))},
                {NFilterTO.xorDecode(const_.S1(1366)), NFilterCrypto.reverseXor(const_.S1(1367)), NFilterTO.xorDecode(const_.S1(1368)),
                        NFilterCrypto.reverseXor(const_.S1(1369)), NFilterTO.xorDecode(const_.S1(1370)), NFilterCrypto.reverseXor(const_.S1(1371)),
                        NFilterTO.xorDecode(const_.S1(1372)), NFilterCrypto.reverseXor(const_.S1(1373)), NFilterTO.xorDecode(const_.S1(1374))},
                {NFilterCrypto.reverseXor(const_.S1(1375)), NFilterTO.xorDecode(const_.S1(1376)), NFilterCrypto.reverseXor(const_.S1(1377)),
                        NFilterTO.xorDecode(const_.S1(1378)), NFilterCrypto.reverseXor(const_.S1(1379)), NFilterTO.xorDecode(const_.S1(1380)),
                        NFilterCrypto.reverseXor(const_.S1(1381))}};
        // As in the other constructors, context is stored only after every table is assigned.
        this.context = context;
    }

    /**
     * Constructor used when the button is inflated from a layout, taking the attribute set; it
     * reads indices 920 to 1150 in the same layout as the other two.
     */
    public NFilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[][] primaryRows = new String[4][];
        String[] primaryRow0 = new String[10];
        primaryRow0[0] = NFilterTO.xorDecode(const_.S1(920));
        primaryRow0[1] = NFilterCrypto.reverseXor(const_.S1(921));
        primaryRow0[2] = NFilterTO.xorDecode(const_.S1(922));
        primaryRow0[3] = NFilterCrypto.reverseXor(const_.S1(923));
        primaryRow0[4] = NFilterTO.xorDecode(const_.S1(924));
        primaryRow0[5] = NFilterCrypto.reverseXor(const_.S1(925));
        // Shared primary inputs for this constructor come from indices 926 to 928.
        String primaryKey06 = const_.S1(926);
        primaryRow0[6] = NFilterTO.xorDecode(primaryKey06);
        String primaryKey07 = const_.S1(927);
        primaryRow0[7] = NFilterCrypto.reverseXor(primaryKey07);
        String primaryKey08 = const_.S1(928);
        primaryRow0[8] = NFilterTO.xorDecode(primaryKey08);
        primaryRow0[9] = NFilterCrypto.reverseXor(const_.S1(929));
        primaryRows[0] = primaryRow0;
        primaryRows[1] = new String[]{NFilterTO.xorDecode(const_.S1(930)), NFilterCrypto.reverseXor(const_.S1(931)), NFilterTO.xorDecode(const_.S1(932)),
                NFilterCrypto.reverseXor(const_.S1(933)), NFilterTO.xorDecode(const_.S1(934)), NFilterCrypto.reverseXor(const_.S1(935)),
                NFilterTO.xorDecode(const_.S1(936)), NFilterCrypto.reverseXor(const_.S1(937)), NFilterTO.xorDecode(const_.S1(938)),
                NFilterCrypto.reverseXor(const_.S1(939))};
        primaryRows[2] = new String[]{NFilterTO.xorDecode(const_.S1(940)), NFilterCrypto.reverseXor(const_.S1(941)), NFilterTO.xorDecode(const_.S1(942)),
                NFilterCrypto.reverseXor(const_.S1(943)), NFilterTO.xorDecode(const_.S1(944)), NFilterCrypto.reverseXor(const_.S1(945)),
                NFilterTO.xorDecode(const_.S1(946)), NFilterCrypto.reverseXor(const_.S1(947)), NFilterTO.xorDecode(const_.S1(948))};
        primaryRows[3] = new String[]{NFilterCrypto.reverseXor(const_.S1(949)), NFilterTO.xorDecode(const_.S1(950)), NFilterCrypto.reverseXor(const_.S1(951)),
                NFilterTO.xorDecode(const_.S1(952)), NFilterCrypto.reverseXor(const_.S1(953)), NFilterTO.xorDecode(const_.S1(954)),
                NFilterCrypto.reverseXor(const_.S1(955))};
        primaryTable = primaryRows;
        // secondaryTable's first row reuses the shared primary inputs at columns 3, 4 and 7.
        String[][] secondaryRows = new String[4][];
        secondaryRows[0] = new String[]{NFilterTO.xorDecode(const_.S1(956)), NFilterCrypto.reverseXor(const_.S1(957)), NFilterTO.xorDecode(const_.S1(958)),
                NFilterCrypto.reverseXor(primaryKey08), NFilterTO.xorDecode(primaryKey07), NFilterCrypto.reverseXor(const_.S1(959)),
                NFilterTO.xorDecode(const_.S1(960)), NFilterCrypto.reverseXor(primaryKey06), NFilterTO.xorDecode(const_.S1(961)),
                NFilterCrypto.reverseXor(const_.S1(962))};
        String[] secondaryRow1 = new String[10];
        secondaryRow1[0] = NFilterTO.xorDecode(const_.S1(963));
        // secondaryKey11, 13 and 21 come from indices 964, 966 and 968.
        String secondaryKey11 = const_.S1(964);
        secondaryRow1[1] = NFilterCrypto.reverseXor(secondaryKey11);
        secondaryRow1[2] = NFilterTO.xorDecode(const_.S1(965));
        String secondaryKey13 = const_.S1(966);
        secondaryRow1[3] = NFilterCrypto.reverseXor(secondaryKey13);
        secondaryRow1[4] = NFilterTO.xorDecode("");
        secondaryRow1[5] = NFilterCrypto.reverseXor("");
        secondaryRow1[6] = NFilterTO.xorDecode("");
        secondaryRow1[7] = NFilterCrypto.reverseXor("");
        secondaryRow1[8] = NFilterTO.xorDecode(secondaryKey13);
        secondaryRow1[9] = NFilterCrypto.reverseXor("");
        secondaryRows[1] = secondaryRow1;
        String[] secondaryRow2 = new String[9];
        secondaryRow2[0] = NFilterTO.xorDecode(const_.S1(967));
        String secondaryKey21 = const_.S1(968);
        secondaryRow2[1] = NFilterCrypto.reverseXor(secondaryKey21);
        secondaryRow2[2] = NFilterTO.xorDecode("");
        secondaryRow2[3] = NFilterCrypto.reverseXor("");
        secondaryRow2[4] = NFilterTO.xorDecode("");
        secondaryRow2[5] = NFilterCrypto.reverseXor("");
        secondaryRow2[6] = NFilterTO.xorDecode(secondaryKey11);
        secondaryRow2[7] = NFilterCrypto.reverseXor("");
        secondaryRow2[8] = NFilterTO.xorDecode("");
        secondaryRows[2] = secondaryRow2;
        secondaryRows[3] = new String[]{NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(969)), NFilterCrypto.reverseXor(const_.S1(970)),
                NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(const_.S1(971)), NFilterTO.xorDecode(secondaryKey21),
                NFilterCrypto.reverseXor(const_.S1(972))};
        secondaryTable = secondaryRows;
        // The column 6 to 8 cells of alternateTable's first row repeat primaryTable's, as in the
        // other constructors.
        alternateTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(973)), NFilterCrypto.reverseXor(const_.S1(974)), NFilterTO.xorDecode(const_.S1(975)),
                        NFilterCrypto.reverseXor(const_.S1(976)), NFilterTO.xorDecode(const_.S1(977)), NFilterCrypto.reverseXor(const_.S1(978)),
                        NFilterTO.xorDecode(primaryKey06), NFilterCrypto.reverseXor(primaryKey07), NFilterTO.xorDecode(primaryKey08),
                        NFilterCrypto.reverseXor(const_.S1(979))},
                {NFilterTO.xorDecode(const_.S1(980)), NFilterCrypto.reverseXor(secondaryKey11), NFilterTO.xorDecode(const_.S1(981)),
                        NFilterCrypto.reverseXor(secondaryKey13), NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(""),
                        NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(secondaryKey13), NFilterCrypto.reverseXor(const_.S1(982))},
                {NFilterTO.xorDecode(const_.S1(983)), NFilterCrypto.reverseXor(secondaryKey21), NFilterTO.xorDecode(""),
                        NFilterCrypto.reverseXor(const_.S1(984)), NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(""),
                        NFilterTO.xorDecode(secondaryKey11), NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(985))},
                {NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(986)), NFilterCrypto.reverseXor(const_.S1(987)),
                        NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(const_.S1(988)), NFilterTO.xorDecode(secondaryKey21),
                        NFilterCrypto.reverseXor(const_.S1(989))}};
        // auxTable's first row reuses the shared primary inputs; rows 1 to 3 use indices 997 to
        // 1022.
        auxTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(990)), NFilterCrypto.reverseXor(const_.S1(991)), NFilterTO.xorDecode(const_.S1(992)),
                        NFilterCrypto.reverseXor(primaryKey08), NFilterTO.xorDecode(primaryKey07), NFilterCrypto.reverseXor(const_.S1(993)),
                        NFilterTO.xorDecode(const_.S1(994)), NFilterCrypto.reverseXor(primaryKey06), NFilterTO.xorDecode(const_.S1(995)),
                        NFilterCrypto.reverseXor(const_.S1(996))},
                {NFilterTO.xorDecode(const_.S1(997)), NFilterCrypto.reverseXor(const_.S1(998)), NFilterTO.xorDecode(const_.S1(999)),
                        NFilterCrypto.reverseXor(const_.S1(1000)), NFilterTO.xorDecode(const_.S1(1001)), NFilterCrypto.reverseXor(const_.S1(1002)),
                        NFilterTO.xorDecode(const_.S1(1003)), NFilterCrypto.reverseXor(const_.S1(1004)), NFilterTO.xorDecode(const_.S1(1005)),
                        NFilterCrypto.reverseXor(const_.S1(1006))},
                {NFilterTO.xorDecode(const_.S1(1007)), NFilterCrypto.reverseXor(const_.S1(1008)), NFilterTO.xorDecode(const_.S1(1009)),
                        NFilterCrypto.reverseXor(const_.S1(1010)), NFilterTO.xorDecode(const_.S1(1011)), NFilterCrypto.reverseXor(const_.S1(1012)),
                        NFilterTO.xorDecode(const_.S1(1013)), NFilterCrypto.reverseXor(const_.S1(1014)), NFilterTO.xorDecode(const_.S1(1015))},
                {NFilterCrypto.reverseXor(const_.S1(1016)), NFilterTO.xorDecode(const_.S1(1017)), NFilterCrypto.reverseXor(const_.S1(1018)),
                        NFilterTO.xorDecode(const_.S1(1019)), NFilterCrypto.reverseXor(const_.S1(1020)), NFilterTO.xorDecode(const_.S1(1021)),
                        NFilterCrypto.reverseXor(const_.S1(1022))}};
        // lowerTable rows 1 to 3 share inputs and empty-input positions with alternateTable.
        lowerTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(1023)), NFilterCrypto.reverseXor(const_.S1(1024)), NFilterTO.xorDecode(const_.S1(1025)),
                        NFilterCrypto.reverseXor(const_.S1(1026)), NFilterTO.xorDecode(const_.S1(1027)), NFilterCrypto.reverseXor(const_.S1(1028)),
                        NFilterTO.xorDecode(const_.S1(1029)), NFilterCrypto.reverseXor(const_.S1(1030)), NFilterTO.xorDecode(const_.S1(1031)),
                        NFilterCrypto.reverseXor(const_.S1(1032))},
                {NFilterTO.xorDecode(const_.S1(1033)), NFilterCrypto.reverseXor(secondaryKey11), NFilterTO.xorDecode(const_.S1(1034)),
                        NFilterCrypto.reverseXor(secondaryKey13), NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(""),
                        NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(secondaryKey13), NFilterCrypto.reverseXor(const_.S1(1035))},
                {NFilterTO.xorDecode(const_.S1(1036)), NFilterCrypto.reverseXor(secondaryKey21), NFilterTO.xorDecode(""),
                        NFilterCrypto.reverseXor(const_.S1(1037)), NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(""),
                        NFilterTO.xorDecode(secondaryKey11), NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(1038))},
                {NFilterCrypto.reverseXor(""), NFilterTO.xorDecode(const_.S1(1039)), NFilterCrypto.reverseXor(const_.S1(1040)),
                        NFilterTO.xorDecode(""), NFilterCrypto.reverseXor(const_.S1(1041)), NFilterTO.xorDecode(secondaryKey21),
                        NFilterCrypto.reverseXor(const_.S1(1042))}};
        // upperTable, mixedTable and checkTable take fresh indices 1043 to 1150.
        upperTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(1043)), NFilterCrypto.reverseXor(const_.S1(1044)), NFilterTO.xorDecode(const_.S1(1045)),
                        NFilterCrypto.reverseXor(const_.S1(1046)), NFilterTO.xorDecode(const_.S1(1047)), NFilterCrypto.reverseXor(const_.S1(1048)),
                        NFilterTO.xorDecode(const_.S1(1049)), NFilterCrypto.reverseXor(const_.S1(1050)), NFilterTO.xorDecode(const_.S1(1051)),
                        NFilterCrypto.reverseXor(const_.S1(1052))},
                {NFilterTO.xorDecode(const_.S1(1053)), NFilterCrypto.reverseXor(const_.S1(1054)), NFilterTO.xorDecode(const_.S1(1055)),
                        NFilterCrypto.reverseXor(const_.S1(1056)), NFilterTO.xorDecode(const_.S1(1057)), NFilterCrypto.reverseXor(const_.S1(1058)),
                        NFilterTO.xorDecode(const_.S1(1059)), NFilterCrypto.reverseXor(const_.S1(1060)), NFilterTO.xorDecode(const_.S1(1061)),
                        NFilterCrypto.reverseXor(const_.S1(1062))},
                {NFilterTO.xorDecode(const_.S1(1063)), NFilterCrypto.reverseXor(const_.S1(1064)), NFilterTO.xorDecode(const_.S1(1065)),
                        NFilterCrypto.reverseXor(const_.S1(1066)), NFilterTO.xorDecode(const_.S1(1067)), NFilterCrypto.reverseXor(const_.S1(1068)),
                        NFilterTO.xorDecode(const_.S1(1069)), NFilterCrypto.reverseXor(const_.S1(1070)), NFilterTO.xorDecode(const_.S1(1071))},
                {NFilterCrypto.reverseXor(const_.S1(1072)), NFilterTO.xorDecode(const_.S1(1073)), NFilterCrypto.reverseXor(const_.S1(1074)),
                        NFilterTO.xorDecode(const_.S1(1075)), NFilterCrypto.reverseXor(const_.S1(1076)), NFilterTO.xorDecode(const_.S1(1077)),
                        NFilterCrypto.reverseXor(const_.S1(1078))}};
        mixedTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(1079)), NFilterCrypto.reverseXor(const_.S1(1080)), NFilterTO.xorDecode(const_.S1(1081)),
                        NFilterCrypto.reverseXor(const_.S1(1082)), NFilterTO.xorDecode(const_.S1(1083)), NFilterCrypto.reverseXor(const_.S1(1084)),
                        NFilterTO.xorDecode(const_.S1(1085)), NFilterCrypto.reverseXor(const_.S1(1086)), NFilterTO.xorDecode(const_.S1(1087)),
                        NFilterCrypto.reverseXor(const_.S1(1088))},
                {NFilterTO.xorDecode(const_.S1(1089)), NFilterCrypto.reverseXor(const_.S1(1090)), NFilterTO.xorDecode(const_.S1(1091)),
                        NFilterCrypto.reverseXor(const_.S1(1092)), NFilterTO.xorDecode(const_.S1(1093)), NFilterCrypto.reverseXor(const_.S1(1094)),
                        NFilterTO.xorDecode(const_.S1(1095)), NFilterCrypto.reverseXor(const_.S1(1096)), NFilterTO.xorDecode(const_.S1(1097)),
                        NFilterCrypto.reverseXor(const_.S1(1098))},
                {NFilterTO.xorDecode(const_.S1(1099)), NFilterCrypto.reverseXor(const_.S1(1100)), NFilterTO.xorDecode(const_.S1(1101)),
                        NFilterCrypto.reverseXor(const_.S1(1102)), NFilterTO.xorDecode(const_.S1(1103)), NFilterCrypto.reverseXor(const_.S1(1104)),
                        NFilterTO.xorDecode(const_.S1(1105)), NFilterCrypto.reverseXor(const_.S1(1106)), NFilterTO.xorDecode(const_.S1(1107))},
                {NFilterCrypto.reverseXor(const_.S1(1108)), NFilterTO.xorDecode(const_.S1(1109)), NFilterCrypto.reverseXor(const_.S1(1110)),
                        NFilterTO.xorDecode(const_.S1(1111)), NFilterCrypto.reverseXor(const_.S1(1112)), NFilterTO.xorDecode(const_.S1(1113)),
                        NFilterCrypto.reverseXor(const_.S1(1114))}};
        checkTable = new String[][]{
                {NFilterTO.xorDecode(const_.S1(1115)), NFilterCrypto.reverseXor(const_.S1(1116)), NFilterTO.xorDecode(const_.S1(1117)),
                        NFilterCrypto.reverseXor(const_.S1(1118)), NFilterTO.xorDecode(const_.S1(1119)), NFilterCrypto.reverseXor(const_.S1(1120)),
                        NFilterTO.xorDecode(const_.S1(1121)), NFilterCrypto.reverseXor(const_.S1(1122)), NFilterTO.xorDecode(const_.S1(1123)),
                        NFilterCrypto.reverseXor(const_.S1(1124))},
                {NFilterTO.xorDecode(const_.S1(1125)), NFilterCrypto.reverseXor(const_.S1(1126)), NFilterTO.xorDecode(const_.S1(1127)),
                        NFilterCrypto.reverseXor(const_.S1(1128)), NFilterTO.xorDecode(const_.S1(1129)), NFilterCrypto.reverseXor(const_.S1(1130)),
                        NFilterTO.xorDecode(const_.S1(1131)), NFilterCrypto.reverseXor(const_.S1(1132)), NFilterTO.xorDecode(const_.S1(1133)),
                        NFilterCrypto.reverseXor(const_.S1(1134))},
                {NFilterTO.xorDecode(const_.S1(1135)), NFilterCrypto.reverseXor(const_.S1(1136)), NFilterTO.xorDecode(const_.S1(1137)),
                        NFilterCrypto.reverseXor(const_.S1(1138)), NFilterTO.xorDecode(const_.S1(1139)), NFilterCrypto.reverseXor(const_.S1(1140)),
                        NFilterTO.xorDecode(const_.S1(1141)), NFilterCrypto.reverseXor(const_.S1(1142)), NFilterTO.xorDecode(const_.S1(1143))},
                {NFilterCrypto.reverseXor(const_.S1(1144)), NFilterTO.xorDecode(const_.S1(1145)), NFilterCrypto.reverseXor(const_.S1(1146)),
                        NFilterTO.xorDecode(const_.S1(1147)), NFilterCrypto.reverseXor(const_.S1(1148)), NFilterTO.xorDecode(const_.S1(1149)),
                        NFilterCrypto.reverseXor(const_.S1(1150))}};
        // Stored last, as in the other constructors.
        this.context = context;
    }

    /**
     * Stores the flag only; it affects the next accessibility event initialized for this view.
     */
    public void setUseTalkbackViaSpeaker(boolean useTalkbackOverSpeaker) {
        this.useTalkbackViaSpeaker = useTalkbackOverSpeaker;
    }

    /**
     * When set, tag parsing is skipped and updateContentDescription supplies the text whenever a
     * headset or the speaker flag applies.
     */
    public void setIsSerialBlankButton(boolean serialBlankButton) {
        this.isSerialBlankButton = serialBlankButton;
    }

    /**
     * Stored as given, null included; it is used directly as the description and as the prefix in
     * updateContentDescription.
     */
    public void setNoHeadsetDescription(String description) {
        this.noHeadsetDescription = description;
    }

    /**
     * Turns split tag parts into label bytes. Part 2 is checked first: if it equals a fixed value,
     * a fixed label is returned and parts 0, 1 and 3 are not read. Otherwise part 3 selects
     * primaryTable, lowerTable, alternateTable or upperTable, and parts 0 and 1 are parsed as row
     * and column, so parts {"1","4",p,s} read cell [1][4] of the selected table. A non-numeric row
     * or column throws NumberFormatException, and a selector matching none of the four values
     * returns null.
     */
    private byte[] getBytesFromTable(String[] tableIndexes) {

        if (tableIndexes[2].equals(NFilterTO.xorDecode(const_.S1(1382)))) {
            return NFilterCrypto.reverseXor(const_.S1(1383)).getBytes();
        } else if (tableIndexes[3].equals(NFilterTO.xorDecode(const_.S1(1384)))) {
            // getBytes here and new String in onInitializeAccessibilityEvent both use the platform
            // default charset, so the label text comes back unchanged.
            return primaryTable[Integer.parseInt(tableIndexes[0])][Integer.parseInt(tableIndexes[1])].getBytes();
        } else if (tableIndexes[3].equals(NFilterCrypto.reverseXor(const_.S1(1385)))) {
            return lowerTable[Integer.parseInt(tableIndexes[0])][Integer.parseInt(tableIndexes[1])].getBytes();
        } else if (tableIndexes[3].equals(NFilterTO.xorDecode(const_.S1(1386)))) {
            return alternateTable[Integer.parseInt(tableIndexes[0])][Integer.parseInt(tableIndexes[1])].getBytes();
        } else if (tableIndexes[3].equals(NFilterCrypto.reverseXor(const_.S1(1387)))) {
            return upperTable[Integer.parseInt(tableIndexes[0])][Integer.parseInt(tableIndexes[1])].getBytes();
        } else {
            // Callers wrap the result in new String, so tags that reach this method must carry one
            // of the four selector values.
            return null;
        }
    }

    /**
     * Same lookup with its own comparison values, selecting primaryTable, mixedTable,
     * alternateTable or checkTable for the selector in part 3. onInitializeAccessibilityEvent uses
     * it when the system language differs from the one compared there.
     */
    private byte[] getBytesFromAltTable(String[] tableIndexes) {
        if (tableIndexes[2].equals(NFilterTO.xorDecode(const_.S1(1388)))) {
            return NFilterCrypto.reverseXor(const_.S1(1389)).getBytes();
        } else if (tableIndexes[3].equals(NFilterTO.xorDecode(const_.S1(1390)))) {
            return primaryTable[Integer.parseInt(tableIndexes[0])][Integer.parseInt(tableIndexes[1])].getBytes();
        } else if (tableIndexes[3].equals(NFilterCrypto.reverseXor(const_.S1(1391)))) {
            return mixedTable[Integer.parseInt(tableIndexes[0])][Integer.parseInt(tableIndexes[1])].getBytes();
        } else if (tableIndexes[3].equals(NFilterTO.xorDecode(const_.S1(1392)))) {
            return alternateTable[Integer.parseInt(tableIndexes[0])][Integer.parseInt(tableIndexes[1])].getBytes();
        } else if (tableIndexes[3].equals(NFilterCrypto.reverseXor(const_.S1(1393)))) {
            return checkTable[Integer.parseInt(tableIndexes[0])][Integer.parseInt(tableIndexes[1])].getBytes();
        } else {
            return null;
        }
    }

    /**
     * Sets a description for blank keys by system language. When noHeadsetDescription is set, it
     * is kept and a language-specific suffix is appended; otherwise a fixed language-specific text
     * is used. Each call rebuilds the value from noHeadsetDescription, so repeated calls never
     * stack suffixes.
     */
    private void updateContentDescription() {

        // Only an exact match with one language code takes the first branch; every other language,
        // including variants of it with a different code, uses the second.
        if (getSystemLanguage().equals(NFilterTO.xorDecode(const_.S1(1394)))) {
            if (this.noHeadsetDescription != null) {
                this.setContentDescription(noHeadsetDescription + NFilterCrypto.reverseXor(const_.S1(1395)));
            } else {
                this.setContentDescription(NFilterTO.xorDecode(const_.S1(1396)));
            }
        } else {
            if (this.noHeadsetDescription != null) {
                this.setContentDescription(noHeadsetDescription + NFilterCrypto.reverseXor(const_.S1(1397)));
            } else {
                this.setContentDescription(NFilterTO.xorDecode(const_.S1(1398)));
            }
        }
    }

    /**
     * A third form of the tag lookup, with the same part 2 short cut; its second and fourth
     * selector values return from secondaryTable and auxTable.
     */
    private byte[] getEntryBytes(String[] tableIndexes) {
        if (tableIndexes[2].equals(NFilterTO.xorDecode(const_.S1(1399)))) {
            return NFilterCrypto.reverseXor(const_.S1(1400)).getBytes();
        } else if (tableIndexes[3].equals(NFilterTO.xorDecode(const_.S1(1401)))) {
            return primaryTable[Integer.parseInt(tableIndexes[0])][Integer.parseInt(tableIndexes[1])].getBytes();
        } else if (tableIndexes[3].equals(NFilterCrypto.reverseXor(const_.S1(1402)))) {
            return secondaryTable[Integer.parseInt(tableIndexes[0])][Integer.parseInt(tableIndexes[1])].getBytes();
        } else if (tableIndexes[3].equals(NFilterTO.xorDecode(const_.S1(1403)))) {
            return alternateTable[Integer.parseInt(tableIndexes[0])][Integer.parseInt(tableIndexes[1])].getBytes();
        } else if (tableIndexes[3].equals(NFilterCrypto.reverseXor(const_.S1(1404)))) {
            return auxTable[Integer.parseInt(tableIndexes[0])][Integer.parseInt(tableIndexes[1])].getBytes();
        } else {
            return null;
        }
    }

    /**
     * Reads the language of the current configuration's locale, a lowercase code such as "en". It
     * is read on each call, so a locale change is seen by the next event.
     */
    private String getSystemLanguage() {
        return getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * Reports whether any enabled accessibility service with spoken feedback passes one of two
     * tests: its package equals a fixed name and its class name contains a fixed key, or its
     * package merely contains another key. The first match is logged and ends the loop; an empty
     * list returns false.
     */
    public boolean isHeadsetServiceEnabled() {

        String servicePackageName = NFilterTO.xorDecode(const_.S1(1405));

        // The cast only succeeds if getSystemService returns an AccessibilityManager for this
        // name; context must already be set, or this line throws NullPointerException.
        AccessibilityManager manager = (AccessibilityManager) this.context.getSystemService(NFilterCrypto.reverseXor(const_.S1(1406)));
        // FEEDBACK_SPOKEN restricts the list to services that give spoken feedback, so services
        // with other feedback types are never examined.
        List<AccessibilityServiceInfo> enabledServicesList = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);

        boolean serviceWasFound = false;

        for (int i = 0; i < enabledServicesList.size(); i++) {
            AccessibilityServiceInfo info = enabledServicesList.get(i);

            // A service whose package equals the fixed name but whose class name lacks the key is
            // skipped; the else branch, and so the looser package test, never runs for it.
            if (info.getResolveInfo().serviceInfo.packageName.equals(servicePackageName)) {
                String serviceNameKey = const_.S1(1407);
                if (info.getResolveInfo().serviceInfo.name.contains(NFilterTO.xorDecode(serviceNameKey))) {
                    serviceWasFound = true;
                    NFilterLOG.i(NFilterCrypto.reverseXor(const_.S1(1408)), NFilterTO.xorDecode(serviceNameKey));
                    break;
                }
            } else {
                String packageNameKey = const_.S1(1409);
                // contains accepts the key anywhere in the package name, so longer package names
                // that include it also count as a match.
                if (info.getResolveInfo().serviceInfo.packageName.contains(NFilterCrypto.reverseXor(packageNameKey))) {
                    NFilterLOG.i(NFilterTO.xorDecode(const_.S1(1410)), NFilterCrypto.reverseXor(packageNameKey));
                    serviceWasFound = true;
                    break;
                }
            }
        }
        // False unless a break above set the flag, so a list with no match, or an empty list,
        // gives false.
        return serviceWasFound;
    }

    /**
     * String.matches requires the whole entry to match the expression, not just part of it; the
     * expression is compiled again on every call, and a null entry throws NullPointerException.
     */
    public boolean matchesPattern(String entry) {
        return entry.matches(NFilterCrypto.reverseXor(const_.S1(1411)));

    }

    public String getNoHeadsetDescription() {
        return this.noHeadsetDescription;
    }

    /**
     * On a hover enter, moves accessibility focus to this key at once. ACTION_ACCESSIBILITY_FOCUS
     * exists from API 16, hence the test for versions above ICE_CREAM_SANDWICH_MR1, which is API
     * 15. The event is still passed to the superclass so default hover handling runs.
     */
    @Override
    public boolean onHoverEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER && android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            this.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
        return super.onHoverEvent(event);
    }

    /**
     * Chooses the content description before calling the superclass, which copies the description
     * into the event. With a headset plugged in or the speaker flag set, a tagged non-blank key
     * gets its table label or tag text, a blank key gets updateContentDescription, and an untagged
     * non-blank key gets noHeadsetDescription. With neither, only an untagged blank key uses
     * updateContentDescription; every other key gets noHeadsetDescription, so table labels are not
     * used.
     */
    @Override
    public void onInitializeAccessibilityEvent(final AccessibilityEvent event) {

        boolean isServiceEnabled = this.isHeadsetServiceEnabled();
        // Above API 25 (N_MR1), a click delivered through accessibility is passed on to the stored
        // touch listener as an ACTION_UP at (0, 0), with the down time and event time both set to
        // the accessibility event's time. This happens only when the spoken-service check passes,
        // a listener is set, and the event is a click.
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) && isServiceEnabled && (touchListener != null) && event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            MotionEvent ev = MotionEvent.obtain(event.getEventTime(), event.getEventTime(), MotionEvent.ACTION_UP, 0, 0, 0);
            this.touchListener.onTouch(this, ev);
            // The obtained MotionEvent is recycled after onTouch returns, so the listener must not
            // keep it.
            ev.recycle();
        }

        // isPlugged is evaluated first; the speaker flag matters only when it returns false.
        if (HeadSetIntentReceiver.getInstance(context).isPlugged() || (this.useTalkbackViaSpeaker)) {

            if (this.getTag() != null) {
                if (!this.isSerialBlankButton) {
                    // The tag's string form is split by a fixed separator, which String.split
                    // reads as a regular expression. More than two parts leads to a table lookup,
                    // and that lookup reads part 3 unless part 2 equals the short-cut value, so
                    // such tags need four parts. Exactly two parts means part 1 is the literal
                    // text.
                    String[] serialEntryIndexes = this.getTag().toString().split(NFilterCrypto.reverseXor(const_.S1(1412)));
                    if (serialEntryIndexes.length > 2) {
                        String stringContent;
                        // The system language decides between getBytesFromTable and
                        // getBytesFromAltTable; the two share primaryTable and alternateTable but
                        // differ in their other two tables.
                        if (this.getSystemLanguage().equals(NFilterTO.xorDecode(const_.S1(1413)))) {
                            stringContent = new String(this.getBytesFromTable(serialEntryIndexes));
                            // The pattern test applies only to labels chosen by two of the
                            // selector values; when the whole label matches, a fixed prefix goes
                            // in front, so a label "X" becomes the prefix followed by "X". Labels
                            // from other selectors are used unchanged.
                            if (serialEntryIndexes[3].equals(NFilterCrypto.reverseXor(const_.S1(1414))) || serialEntryIndexes[3].equals(NFilterTO.xorDecode(const_.S1(1415)))) {
                                if (matchesPattern(stringContent)) {
                                    stringContent = NFilterCrypto.reverseXor(const_.S1(1416)) + stringContent;
                                }
                            }
                            this.setContentDescription(stringContent);
                        } else {
                            // In this branch the label is used as returned, with no pattern test
                            // or prefix.
                            stringContent = new String(this.getBytesFromAltTable(serialEntryIndexes));
                            this.setContentDescription(stringContent);
                        }
                    } else if (serialEntryIndexes.length > 1) {
                        String charValue = serialEntryIndexes[1];
                        this.setContentDescription(charValue);
                    }
                } else {
                    // Blank keys skip tag parsing even when a tag is present.
                    updateContentDescription();
                }
            } else {
                if (this.isSerialBlankButton) {
                    updateContentDescription();
                } else {
                    // An untagged non-blank key has no label source, so noHeadsetDescription is
                    // used even with a headset plugged in.
                    this.setContentDescription(noHeadsetDescription);
                }
            }
        } else {
            // Without a headset or the speaker flag, no table label is produced; only a blank key
            // with no tag gets the language-dependent text.
            if (this.getTag() == null && this.isSerialBlankButton) {
                updateContentDescription();
            } else {
                this.setContentDescription(noHeadsetDescription);
            }
        }
        // Called last so the event is filled from the description chosen above.
        super.onInitializeAccessibilityEvent(event);
    }


    /**
     * Adds nothing to the default node info, which therefore carries whatever content description
     * the last onInitializeAccessibilityEvent call left on the view.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {

        super.onInitializeAccessibilityNodeInfo(info);
    }

    /**
     * The superclass adds its content to the event only above API 25; on older versions the event
     * holds only what initialization put in it. A click event additionally makes this view send
     * TYPE_VIEW_HOVER_ENTER, which, while accessibility is enabled, runs
     * onInitializeAccessibilityEvent again and so recomputes the description.
     */
    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            super.onPopulateAccessibilityEvent(event);
        }

        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        }

    }

}
