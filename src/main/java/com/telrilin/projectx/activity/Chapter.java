/*
 * Stores one chapter record as public fields (version, id, name, an optional Gate, one ArrayList
 * per kind of mission, actor, item, activity and context, and an int-to-long comboTime map) and
 * moves it to and from a stream of numbered fields. The read method a(iprot) takes field headers
 * one at a time and stores each recognised field by its number. When a header with code 0 arrives,
 * it calls the validation method a() and then returns. The write method b(oprot) also calls a()
 * first, then writes version and every non-null field in ascending field number, each list as a
 * header followed by each element's own b(oprot). Every object field counts as present when
 * non-null; version alone uses the private versionSet slot, which only the read path sets, while
 * equals, hashCode and toString ignore that slot.
 */
package com.telrilin.projectx.activity;

import java.util.ArrayList;
import java.util.HashMap;

public class Chapter extends org.apache.a.k implements org.apache.a.c {
   /**
    * The "TChapter" label here is the same text that toString writes before its opening
    * parenthesis.
    */
   private static final org.apache.a.a.l structDesc = new org.apache.a.a.l("TChapter");
   /**
    * Each descriptor pairs a field name with a byte, called the code below, and a short, called
    * the number. b(oprot) hands the descriptor to oprot.a just before the field's value. The read
    * switch matches field.c against the same number and field.b against the same code, so changing
    * either value here means changing the matching read case too. version is number 1 with code 8,
    * the code its read case requires before it takes the int from n().
    */
   private static final org.apache.a.a.c versionDesc = new org.apache.a.a.c("version", (byte)8, (short)1);
   /**
    * id and name both use code 11. Their read cases store the String from q() only under that
    * code, and the numbers 5 and 6 must keep matching the case labels in a(iprot).
    */
   private static final org.apache.a.a.c idDesc = new org.apache.a.a.c("id", (byte)11, (short)5);
   private static final org.apache.a.a.c nameDesc = new org.apache.a.a.c("name", (byte)11, (short)6);
   /**
    * Code 12 is the code the gate case requires before it creates a Gate and passes it the stream.
    * b(oprot) writes the same 12 as the element code in every list header, because each list holds
    * objects that are read and written through their own a and b methods.
    */
   private static final org.apache.a.a.c gateDesc = new org.apache.a.a.c("gate", (byte)12, (short)7);
   /**
    * Every list field carries code 15, which its read case requires before it asks i() for a
    * header whose b value sets the element count. Numbers come in bands: 10 to 12, 23 to 28, 100
    * to 115, 200 to 205, 300 to 315, then 500 and 700. A header carrying any number between bands
    * has no case and reaches the default branch of the read switch.
    */
   private static final org.apache.a.a.c missionsDesc = new org.apache.a.a.c("missions", (byte)15, (short)10);
   private static final org.apache.a.a.c actorsDesc = new org.apache.a.a.c("actors", (byte)15, (short)11);
   private static final org.apache.a.a.c itemsDesc = new org.apache.a.a.c("items", (byte)15, (short)12);
   /**
    * The 23 to 28 band (dialogs, hogs, hopas, cutscenes, openScreens, decisions) is demanded in
    * full by a(). In the 10 to 12 band, only missions is demanded.
    */
   private static final org.apache.a.a.c dialogsDesc = new org.apache.a.a.c("dialogs", (byte)15, (short)23);
   private static final org.apache.a.a.c hogsDesc = new org.apache.a.a.c("hogs", (byte)15, (short)24);
   private static final org.apache.a.a.c hopasDesc = new org.apache.a.a.c("hopas", (byte)15, (short)25);
   private static final org.apache.a.a.c cutscenesDesc = new org.apache.a.a.c("cutscenes", (byte)15, (short)26);
   private static final org.apache.a.a.c openScreensDesc = new org.apache.a.a.c("openScreens", (byte)15, (short)27);
   private static final org.apache.a.a.c decisionsDesc = new org.apache.a.a.c("decisions", (byte)15, (short)28);
   /**
    * In the 100 to 115 band, a() demands 100 to 105 and 107 to 110. searchAreas at 106 and
    * hackings through radioInterceptions at 111 to 115 may stay null, and b(oprot) and toString
    * then leave them out entirely.
    */
   private static final org.apache.a.a.c interrogationsDesc = new org.apache.a.a.c("interrogations", (byte)15, (short)100);
   private static final org.apache.a.a.c chemicalAnalysisDesc = new org.apache.a.a.c("chemicalAnalysis", (byte)15, (short)101);
   private static final org.apache.a.a.c shootingsDesc = new org.apache.a.a.c("shootings", (byte)15, (short)102);
   private static final org.apache.a.a.c autopsyDesc = new org.apache.a.a.c("autopsy", (byte)15, (short)103);
   private static final org.apache.a.a.c lockPickingsDesc = new org.apache.a.a.c("lockPickings", (byte)15, (short)104);
   private static final org.apache.a.a.c restoreImagesDesc = new org.apache.a.a.c("restoreImages", (byte)15, (short)105);
   /**
    * searchAreas, number 106, is the only optional field between demanded neighbours in its band.
    * The write order still places it between 105 and 107 whenever it is non-null.
    */
   private static final org.apache.a.a.c searchAreasDesc = new org.apache.a.a.c("searchAreas", (byte)15, (short)106);
   private static final org.apache.a.a.c findingCluesDesc = new org.apache.a.a.c("findingClues", (byte)15, (short)107);
   private static final org.apache.a.a.c jigsawPuzzlesDesc = new org.apache.a.a.c("jigsawPuzzles", (byte)15, (short)108);
   private static final org.apache.a.a.c triangulationsDesc = new org.apache.a.a.c("triangulations", (byte)15, (short)109);
   private static final org.apache.a.a.c caseReportsDesc = new org.apache.a.a.c("caseReports", (byte)15, (short)110);
   /**
    * Numbers 111 to 115 form the optional tail of the band: none of them appears in the required
    * chain of a().
    */
   private static final org.apache.a.a.c hackingsDesc = new org.apache.a.a.c("hackings", (byte)15, (short)111);
   private static final org.apache.a.a.c decodingsDesc = new org.apache.a.a.c("decodings", (byte)15, (short)112);
   private static final org.apache.a.a.c connectionWiresDesc = new org.apache.a.a.c("connectionWires", (byte)15, (short)113);
   private static final org.apache.a.a.c fingerprintsDesc = new org.apache.a.a.c("fingerprints", (byte)15, (short)114);
   private static final org.apache.a.a.c radioInterceptionsDesc = new org.apache.a.a.c("radioInterceptions", (byte)15, (short)115);
   /**
    * The 200 to 205 band holds six context lists, and a() demands all of them.
    */
   private static final org.apache.a.a.c storyHogsContextsDesc = new org.apache.a.a.c("storyHogsContexts", (byte)15, (short)200);
   private static final org.apache.a.a.c storyHopaContextsDesc = new org.apache.a.a.c("storyHopaContexts", (byte)15, (short)201);
   private static final org.apache.a.a.c storyCutsceneContextsDesc = new org.apache.a.a.c("storyCutsceneContexts", (byte)15, (short)202);
   private static final org.apache.a.a.c storyDialogsContextsDesc = new org.apache.a.a.c("storyDialogsContexts", (byte)15, (short)203);
   private static final org.apache.a.a.c storyOpenScreenContextsDesc = new org.apache.a.a.c("storyOpenScreenContexts", (byte)15, (short)204);
   private static final org.apache.a.a.c storyDecisionsContextsDesc = new org.apache.a.a.c("storyDecisionsContexts", (byte)15, (short)205);
   /**
    * Numbers 300 to 315 follow 100 to 115 one for one, with the same pattern of demanded and
    * optional fields. 306 and 311 to 315 may stay null, and a() checks every other number in the
    * band.
    */
   private static final org.apache.a.a.c storyInterrogationContextsDesc = new org.apache.a.a.c("storyInterrogationContexts", (byte)15, (short)300);
   private static final org.apache.a.a.c storyChemicalAnalysisContextsDesc = new org.apache.a.a.c("storyChemicalAnalysisContexts", (byte)15, (short)301);
   private static final org.apache.a.a.c storyShootingContextsDesc = new org.apache.a.a.c("storyShootingContexts", (byte)15, (short)302);
   private static final org.apache.a.a.c storyAutopsyContextsDesc = new org.apache.a.a.c("storyAutopsyContexts", (byte)15, (short)303);
   private static final org.apache.a.a.c storyLockPickingContextsDesc = new org.apache.a.a.c("storyLockPickingContexts", (byte)15, (short)304);
   private static final org.apache.a.a.c storyRestoreImageContextsDesc = new org.apache.a.a.c("storyRestoreImageContexts", (byte)15, (short)305);
   /**
    * storySearchAreaContexts is the optional gap in its band, like searchAreas at 106.
    */
   private static final org.apache.a.a.c storySearchAreaContextsDesc = new org.apache.a.a.c("storySearchAreaContexts", (byte)15, (short)306);
   private static final org.apache.a.a.c storyFindingCluesContextsDesc = new org.apache.a.a.c("storyFindingCluesContexts", (byte)15, (short)307);
   private static final org.apache.a.a.c storyJigsawPuzzleContextsDesc = new org.apache.a.a.c("storyJigsawPuzzleContexts", (byte)15, (short)308);
   private static final org.apache.a.a.c storyTriangulationContextsDesc = new org.apache.a.a.c("storyTriangulationContexts", (byte)15, (short)309);
   private static final org.apache.a.a.c storyCaseReportContextsDesc = new org.apache.a.a.c("storyCaseReportContexts", (byte)15, (short)310);
   /**
    * storyHackingContexts starts the optional tail 311 to 315, matching hackings at 111.
    */
   private static final org.apache.a.a.c storyHackingContextsDesc = new org.apache.a.a.c("storyHackingContexts", (byte)15, (short)311);
   private static final org.apache.a.a.c storyDecodingContextsDesc = new org.apache.a.a.c("storyDecodingContexts", (byte)15, (short)312);
   private static final org.apache.a.a.c storyConnectionWiresContextsDesc = new org.apache.a.a.c("storyConnectionWiresContexts", (byte)15, (short)313);
   private static final org.apache.a.a.c storyFingerprintsContextsDesc = new org.apache.a.a.c("storyFingerprintsContexts", (byte)15, (short)314);
   private static final org.apache.a.a.c storyRadioInterceptionContextsDesc = new org.apache.a.a.c("storyRadioInterceptionContexts", (byte)15, (short)315);
   /**
    * Number 500 names a second list of HogContext elements. The read switch decides between
    * challengeHogsContexts and storyHogsContexts only by whether the number is 500 or 200.
    */
   private static final org.apache.a.a.c challengeHogsContextsDesc = new org.apache.a.a.c("challengeHogsContexts", (byte)15, (short)500);
   /**
    * comboTime is the only field with code 13, the code its read case requires before it asks h()
    * for a header whose c value is the entry count. When written, that header carries key code 8,
    * the same code version uses, and value code 10.
    */
   private static final org.apache.a.a.c comboTimeDesc = new org.apache.a.a.c("comboTime", (byte)13, (short)700);
   /**
    * A plain int defaulting to 0, so it has no null state; whether it arrived is kept separately
    * in versionSet[0]. Assigning this field directly does not set that slot, so a() still throws
    * for such an instance.
    */
   public int version;
   /**
    * id and name are demanded by a(). A stream without either one, or a Chapter where either is
    * null, fails both reading and writing.
    */
   public String id;
   public String name;
   /**
    * Optional: a() does not demand it, b(oprot) writes it only when non-null, and toString prints
    * the gate label only when non-null.
    */
   public Gate gate;
   /**
    * Every list starts null. An empty list counts as present everywhere in this class: it passes
    * a(), is written with size 0, and is unequal to null in equals. Only null counts as absent.
    */
   public ArrayList<Mission> missions;
   /**
    * actors and items are the optional members of the 10 to 12 band; missions is the only demanded
    * field beside them.
    */
   public ArrayList<Actor> actors;
   public ArrayList<InventoryItem> items;
   public ArrayList<DialogActivity> dialogs;
   public ArrayList<HogActivity> hogs;
   public ArrayList<HopaActivity> hopas;
   public ArrayList<CutsceneActivity> cutscenes;
   public ArrayList<OpenScreenActivity> openScreens;
   public ArrayList<StoryDecisionActivity> decisions;
   /**
    * interrogations opens the activity lists numbered 100 to 115. Each has its own element class
    * and its own read case. Adding another list means adding a descriptor, a field, a presence
    * helper, and matching steps in equals, hashCode, a(iprot), b(oprot), toString and a().
    */
   public ArrayList<InterrogationActivity> interrogations;
   public ArrayList<ChemicalAnalysisActivity> chemicalAnalysis;
   public ArrayList<ShootingActivity> shootings;
   public ArrayList<AutopsyActivity> autopsy;
   public ArrayList<LockPickingActivity> lockPickings;
   public ArrayList<RestoreImageActivity> restoreImages;
   public ArrayList<SearchAreaActivity> searchAreas;
   public ArrayList<FindingCluesActivity> findingClues;
   public ArrayList<JigsawPuzzleActivity> jigsawPuzzles;
   public ArrayList<TriangulationActivity> triangulations;
   public ArrayList<CaseReportActivity> caseReports;
   public ArrayList<HackingActivity> hackings;
   public ArrayList<DecodingActivity> decodings;
   public ArrayList<ConnectionWiresActivity> connectionWires;
   public ArrayList<FingerprintsActivity> fingerprints;
   public ArrayList<RadioInterceptionActivity> radioInterceptions;
   /**
    * No method here relates a context list to the activity list with a similar name. Each list is
    * read, written, compared and validated on its own, so nothing checks that their sizes or
    * contents correspond.
    */
   public ArrayList<HogContext> storyHogsContexts;
   public ArrayList<HopaContext> storyHopaContexts;
   public ArrayList<CutsceneContext> storyCutsceneContexts;
   public ArrayList<DialogContext> storyDialogsContexts;
   public ArrayList<OpenScreenContext> storyOpenScreenContexts;
   public ArrayList<StoryDecisionContext> storyDecisionsContexts;
   public ArrayList<InterrogationContext> storyInterrogationContexts;
   public ArrayList<ChemicalAnalysisContext> storyChemicalAnalysisContexts;
   public ArrayList<ShootingContext> storyShootingContexts;
   public ArrayList<AutopsyContext> storyAutopsyContexts;
   public ArrayList<LockPickingContext> storyLockPickingContexts;
   public ArrayList<RestoreImageContext> storyRestoreImageContexts;
   public ArrayList<SearchAreaContext> storySearchAreaContexts;
   public ArrayList<FindingCluesContext> storyFindingCluesContexts;
   public ArrayList<JigsawPuzzleContext> storyJigsawPuzzleContexts;
   public ArrayList<TriangulationContext> storyTriangulationContexts;
   public ArrayList<CaseReportContext> storyCaseReportContexts;
   public ArrayList<HackingContext> storyHackingContexts;
   public ArrayList<DecodingContext> storyDecodingContexts;
   public ArrayList<ConnectionWiresContext> storyConnectionWiresContexts;
   public ArrayList<FingerprintsContext> storyFingerprintsContexts;
   public ArrayList<RadioInterceptionContext> storyRadioInterceptionContexts;
   /**
    * Holds the same element class as storyHogsContexts, yet it is compared, hashed, written and
    * validated as a separate field. Equal contents in the two lists do not make them
    * interchangeable.
    */
   public ArrayList<HogContext> challengeHogsContexts;
   /**
    * Maps int keys to long values and is optional. Reading keeps the last value for a repeated
    * key. Writing calls longValue() on each value, so a null value stored in the map makes
    * b(oprot) throw NullPointerException partway through the output.
    */
   public HashMap<Integer, Long> comboTime;
   // Slot 0 records whether the primitive 'version' field has been read
   private boolean[] versionSet = new boolean[1];

   /**
    * Presence for every object field is simply non-null; there is no separate flag. Assigning null
    * is therefore the only way to clear a field, and any non-null value, even an empty list,
    * counts as set. These private helpers feed equals, hashCode, toString and a().
    */
   private boolean isIdSet() {
      return this.id != null;
   }

   private boolean isNameSet() {
      return this.name != null;
   }

   /**
    * b(oprot) and toString use this to decide whether the optional gate appears at all.
    */
   private boolean isGateSet() {
      return this.gate != null;
   }

   /**
    * Returns true for an empty list, so a stream that carries missions with count 0 satisfies a().
    */
   private boolean isMissionsSet() {
      return this.missions != null;
   }

   private boolean isActorsSet() {
      return this.actors != null;
   }

   private boolean isItemsSet() {
      return this.items != null;
   }

   private boolean isDialogsSet() {
      return this.dialogs != null;
   }

   private boolean isHogsSet() {
      return this.hogs != null;
   }

   private boolean isHopasSet() {
      return this.hopas != null;
   }

   private boolean isCutscenesSet() {
      return this.cutscenes != null;
   }

   private boolean isOpenScreensSet() {
      return this.openScreens != null;
   }

   private boolean isDecisionsSet() {
      return this.decisions != null;
   }

   private boolean isInterrogationsSet() {
      return this.interrogations != null;
   }

   private boolean isChemicalAnalysisSet() {
      return this.chemicalAnalysis != null;
   }

   private boolean isShootingsSet() {
      return this.shootings != null;
   }

   private boolean isAutopsySet() {
      return this.autopsy != null;
   }

   private boolean isLockPickingsSet() {
      return this.lockPickings != null;
   }

   private boolean isRestoreImagesSet() {
      return this.restoreImages != null;
   }

   /**
    * searchAreas is optional, so this helper shapes the output of b(oprot) and toString but is
    * never part of the required chain in a().
    */
   private boolean isSearchAreasSet() {
      return this.searchAreas != null;
   }

   private boolean isFindingCluesSet() {
      return this.findingClues != null;
   }

   private boolean isJigsawPuzzlesSet() {
      return this.jigsawPuzzles != null;
   }

   private boolean isTriangulationsSet() {
      return this.triangulations != null;
   }

   private boolean isCaseReportsSet() {
      return this.caseReports != null;
   }

   private boolean isHackingsSet() {
      return this.hackings != null;
   }

   private boolean isDecodingsSet() {
      return this.decodings != null;
   }

   private boolean isConnectionWiresSet() {
      return this.connectionWires != null;
   }

   private boolean isFingerprintsSet() {
      return this.fingerprints != null;
   }

   private boolean isRadioInterceptionsSet() {
      return this.radioInterceptions != null;
   }

   /**
    * Demanded by a(): if this returns false, a() throws with the name storyHogsContexts, unless an
    * earlier field in its chain failed first.
    */
   private boolean isStoryHogsContextsSet() {
      return this.storyHogsContexts != null;
   }

   private boolean isStoryHopaContextsSet() {
      return this.storyHopaContexts != null;
   }

   private boolean isStoryCutsceneContextsSet() {
      return this.storyCutsceneContexts != null;
   }

   private boolean isStoryDialogsContextsSet() {
      return this.storyDialogsContexts != null;
   }

   private boolean isStoryOpenScreenContextsSet() {
      return this.storyOpenScreenContexts != null;
   }

   private boolean isStoryDecisionsContextsSet() {
      return this.storyDecisionsContexts != null;
   }

   private boolean isStoryInterrogationContextsSet() {
      return this.storyInterrogationContexts != null;
   }

   private boolean isStoryChemicalAnalysisContextsSet() {
      return this.storyChemicalAnalysisContexts != null;
   }

   private boolean isStoryShootingContextsSet() {
      return this.storyShootingContexts != null;
   }

   private boolean isStoryAutopsyContextsSet() {
      return this.storyAutopsyContexts != null;
   }

   private boolean isStoryLockPickingContextsSet() {
      return this.storyLockPickingContexts != null;
   }

   private boolean isStoryRestoreImageContextsSet() {
      return this.storyRestoreImageContexts != null;
   }

   private boolean isStorySearchAreaContextsSet() {
      return this.storySearchAreaContexts != null;
   }

   private boolean isStoryFindingCluesContextsSet() {
      return this.storyFindingCluesContexts != null;
   }

   private boolean isStoryJigsawPuzzleContextsSet() {
      return this.storyJigsawPuzzleContexts != null;
   }

   private boolean isStoryTriangulationContextsSet() {
      return this.storyTriangulationContexts != null;
   }

   private boolean isStoryCaseReportContextsSet() {
      return this.storyCaseReportContexts != null;
   }

   private boolean isStoryHackingContextsSet() {
      return this.storyHackingContexts != null;
   }

   private boolean isStoryDecodingContextsSet() {
      return this.storyDecodingContexts != null;
   }

   private boolean isStoryConnectionWiresContextsSet() {
      return this.storyConnectionWiresContexts != null;
   }

   private boolean isStoryFingerprintsContextsSet() {
      return this.storyFingerprintsContexts != null;
   }

   private boolean isStoryRadioInterceptionContextsSet() {
      return this.storyRadioInterceptionContexts != null;
   }

   private boolean isChallengeHogsContextsSet() {
      return this.challengeHogsContexts != null;
   }

   /**
    * An empty map counts as set. b(oprot) then writes the map header with size 0 and no entries,
    * and toString prints comboTime:{}.
    */
   private boolean isComboTimeSet() {
      return this.comboTime != null;
   }

   /**
    * Compares field by field in declaration order and returns false at the first difference. For
    * each object field, both sides must agree on presence (null or non-null) and, when both are
    * present, on equals(). So two Chapters where one has missions null and the other has an empty
    * missions list are unequal, while gate null on both sides passes that field.
    */
   @Override
   public boolean equals(Object that) {
      // A null argument returns false, and so does any object that is not a Chapter. instanceof
      // admits subclasses, so a subclass instance is compared field by field like a Chapter.
      if(that == null) {
         return false;
      } else if(that instanceof Chapter) {
         Chapter that1 = (Chapter)that;
         if(that1 == null) {
            return false;
         } else {
            // version has no null state, so both presence flags are true and the block reduces to
            // comparing the two ints. versionSet plays no part, so a Chapter whose version was
            // read equals one where the same value was only assigned.
            boolean this_present_version = true;
            boolean that_present_version = true;
            if(this_present_version || that_present_version) {
               if(!this_present_version || !that_present_version) {
                  return false;
               }

               if(this.version != that1.version) {
                  return false;
               }
            }

            // This shape repeats for every object field: if either side is present, both must be,
            // and the values must then be equal; if both are null, the field is passed over.
            // Example: id "a" against "a" passes, "a" against null returns false, and null against
            // null passes.
            boolean this_present_id = this.isIdSet();
            boolean that_present_id = that1.isIdSet();
            if(this_present_id || that_present_id) {
               if(!this_present_id || !that_present_id) {
                  return false;
               }

               if(!this.id.equals(that1.id)) {
                  return false;
               }
            }

            boolean this_present_name = this.isNameSet();
            boolean that_present_name = that1.isNameSet();
            if(this_present_name || that_present_name) {
               if(!this_present_name || !that_present_name) {
                  return false;
               }

               if(!this.name.equals(that1.name)) {
                  return false;
               }
            }

            // Nested comparison is left to Gate.equals; whatever it treats as equal, Chapter
            // treats as equal too.
            boolean this_present_gate = this.isGateSet();
            boolean that_present_gate = that1.isGateSet();
            if(this_present_gate || that_present_gate) {
               if(!this_present_gate || !that_present_gate) {
                  return false;
               }

               if(!this.gate.equals(that1.gate)) {
                  return false;
               }
            }

            // ArrayList.equals compares sizes and then elements pairwise in order, through each
            // element's equals. The same missions in a different order make the Chapters unequal,
            // and so does an empty list against null.
            boolean this_present_missions = this.isMissionsSet();
            boolean that_present_missions = that1.isMissionsSet();
            if(this_present_missions || that_present_missions) {
               if(!this_present_missions || !that_present_missions) {
                  return false;
               }

               if(!this.missions.equals(that1.missions)) {
                  return false;
               }
            }

            boolean this_present_actors = this.isActorsSet();
            boolean that_present_actors = that1.isActorsSet();
            if(this_present_actors || that_present_actors) {
               if(!this_present_actors || !that_present_actors) {
                  return false;
               }

               if(!this.actors.equals(that1.actors)) {
                  return false;
               }
            }

            // items is optional in a() and b(oprot), but equals checks it exactly like a demanded
            // field.
            boolean this_present_items = this.isItemsSet();
            boolean that_present_items = that1.isItemsSet();
            if(this_present_items || that_present_items) {
               if(!this_present_items || !that_present_items) {
                  return false;
               }

               if(!this.items.equals(that1.items)) {
                  return false;
               }
            }

            boolean this_present_dialogs = this.isDialogsSet();
            boolean that_present_dialogs = that1.isDialogsSet();
            if(this_present_dialogs || that_present_dialogs) {
               if(!this_present_dialogs || !that_present_dialogs) {
                  return false;
               }

               if(!this.dialogs.equals(that1.dialogs)) {
                  return false;
               }
            }

            boolean this_present_hogs = this.isHogsSet();
            boolean that_present_hogs = that1.isHogsSet();
            if(this_present_hogs || that_present_hogs) {
               if(!this_present_hogs || !that_present_hogs) {
                  return false;
               }

               if(!this.hogs.equals(that1.hogs)) {
                  return false;
               }
            }

            boolean this_present_hopas = this.isHopasSet();
            boolean that_present_hopas = that1.isHopasSet();
            if(this_present_hopas || that_present_hopas) {
               if(!this_present_hopas || !that_present_hopas) {
                  return false;
               }

               if(!this.hopas.equals(that1.hopas)) {
                  return false;
               }
            }

            boolean this_present_cutscenes = this.isCutscenesSet();
            boolean that_present_cutscenes = that1.isCutscenesSet();
            if(this_present_cutscenes || that_present_cutscenes) {
               if(!this_present_cutscenes || !that_present_cutscenes) {
                  return false;
               }

               if(!this.cutscenes.equals(that1.cutscenes)) {
                  return false;
               }
            }

            boolean this_present_openScreens = this.isOpenScreensSet();
            boolean that_present_openScreens = that1.isOpenScreensSet();
            if(this_present_openScreens || that_present_openScreens) {
               if(!this_present_openScreens || !that_present_openScreens) {
                  return false;
               }

               if(!this.openScreens.equals(that1.openScreens)) {
                  return false;
               }
            }

            boolean this_present_decisions = this.isDecisionsSet();
            boolean that_present_decisions = that1.isDecisionsSet();
            if(this_present_decisions || that_present_decisions) {
               if(!this_present_decisions || !that_present_decisions) {
                  return false;
               }

               if(!this.decisions.equals(that1.decisions)) {
                  return false;
               }
            }

            boolean this_present_interrogations = this.isInterrogationsSet();
            boolean that_present_interrogations = that1.isInterrogationsSet();
            if(this_present_interrogations || that_present_interrogations) {
               if(!this_present_interrogations || !that_present_interrogations) {
                  return false;
               }

               if(!this.interrogations.equals(that1.interrogations)) {
                  return false;
               }
            }

            boolean this_present_chemicalAnalysis = this.isChemicalAnalysisSet();
            boolean that_present_chemicalAnalysis = that1.isChemicalAnalysisSet();
            if(this_present_chemicalAnalysis || that_present_chemicalAnalysis) {
               if(!this_present_chemicalAnalysis || !that_present_chemicalAnalysis) {
                  return false;
               }

               if(!this.chemicalAnalysis.equals(that1.chemicalAnalysis)) {
                  return false;
               }
            }

            boolean this_present_shootings = this.isShootingsSet();
            boolean that_present_shootings = that1.isShootingsSet();
            if(this_present_shootings || that_present_shootings) {
               if(!this_present_shootings || !that_present_shootings) {
                  return false;
               }

               if(!this.shootings.equals(that1.shootings)) {
                  return false;
               }
            }

            boolean this_present_autopsy = this.isAutopsySet();
            boolean that_present_autopsy = that1.isAutopsySet();
            if(this_present_autopsy || that_present_autopsy) {
               if(!this_present_autopsy || !that_present_autopsy) {
                  return false;
               }

               if(!this.autopsy.equals(that1.autopsy)) {
                  return false;
               }
            }

            boolean this_present_lockPickings = this.isLockPickingsSet();
            boolean that_present_lockPickings = that1.isLockPickingsSet();
            if(this_present_lockPickings || that_present_lockPickings) {
               if(!this_present_lockPickings || !that_present_lockPickings) {
                  return false;
               }

               if(!this.lockPickings.equals(that1.lockPickings)) {
                  return false;
               }
            }

            boolean this_present_restoreImages = this.isRestoreImagesSet();
            boolean that_present_restoreImages = that1.isRestoreImagesSet();
            if(this_present_restoreImages || that_present_restoreImages) {
               if(!this_present_restoreImages || !that_present_restoreImages) {
                  return false;
               }

               if(!this.restoreImages.equals(that1.restoreImages)) {
                  return false;
               }
            }

            // searchAreas is optional elsewhere, but here it is treated like every other field:
            // null and empty still differ.
            boolean this_present_searchAreas = this.isSearchAreasSet();
            boolean that_present_searchAreas = that1.isSearchAreasSet();
            if(this_present_searchAreas || that_present_searchAreas) {
               if(!this_present_searchAreas || !that_present_searchAreas) {
                  return false;
               }

               if(!this.searchAreas.equals(that1.searchAreas)) {
                  return false;
               }
            }

            boolean this_present_findingClues = this.isFindingCluesSet();
            boolean that_present_findingClues = that1.isFindingCluesSet();
            if(this_present_findingClues || that_present_findingClues) {
               if(!this_present_findingClues || !that_present_findingClues) {
                  return false;
               }

               if(!this.findingClues.equals(that1.findingClues)) {
                  return false;
               }
            }

            boolean this_present_jigsawPuzzles = this.isJigsawPuzzlesSet();
            boolean that_present_jigsawPuzzles = that1.isJigsawPuzzlesSet();
            if(this_present_jigsawPuzzles || that_present_jigsawPuzzles) {
               if(!this_present_jigsawPuzzles || !that_present_jigsawPuzzles) {
                  return false;
               }

               if(!this.jigsawPuzzles.equals(that1.jigsawPuzzles)) {
                  return false;
               }
            }

            boolean this_present_triangulations = this.isTriangulationsSet();
            boolean that_present_triangulations = that1.isTriangulationsSet();
            if(this_present_triangulations || that_present_triangulations) {
               if(!this_present_triangulations || !that_present_triangulations) {
                  return false;
               }

               if(!this.triangulations.equals(that1.triangulations)) {
                  return false;
               }
            }

            boolean this_present_caseReports = this.isCaseReportsSet();
            boolean that_present_caseReports = that1.isCaseReportsSet();
            if(this_present_caseReports || that_present_caseReports) {
               if(!this_present_caseReports || !that_present_caseReports) {
                  return false;
               }

               if(!this.caseReports.equals(that1.caseReports)) {
                  return false;
               }
            }

            boolean this_present_hackings = this.isHackingsSet();
            boolean that_present_hackings = that1.isHackingsSet();
            if(this_present_hackings || that_present_hackings) {
               if(!this_present_hackings || !that_present_hackings) {
                  return false;
               }

               if(!this.hackings.equals(that1.hackings)) {
                  return false;
               }
            }

            boolean this_present_decodings = this.isDecodingsSet();
            boolean that_present_decodings = that1.isDecodingsSet();
            if(this_present_decodings || that_present_decodings) {
               if(!this_present_decodings || !that_present_decodings) {
                  return false;
               }

               if(!this.decodings.equals(that1.decodings)) {
                  return false;
               }
            }

            boolean this_present_connectionWires = this.isConnectionWiresSet();
            boolean that_present_connectionWires = that1.isConnectionWiresSet();
            if(this_present_connectionWires || that_present_connectionWires) {
               if(!this_present_connectionWires || !that_present_connectionWires) {
                  return false;
               }

               if(!this.connectionWires.equals(that1.connectionWires)) {
                  return false;
               }
            }

            boolean this_present_fingerprints = this.isFingerprintsSet();
            boolean that_present_fingerprints = that1.isFingerprintsSet();
            if(this_present_fingerprints || that_present_fingerprints) {
               if(!this_present_fingerprints || !that_present_fingerprints) {
                  return false;
               }

               if(!this.fingerprints.equals(that1.fingerprints)) {
                  return false;
               }
            }

            boolean this_present_radioInterceptions = this.isRadioInterceptionsSet();
            boolean that_present_radioInterceptions = that1.isRadioInterceptionsSet();
            if(this_present_radioInterceptions || that_present_radioInterceptions) {
               if(!this_present_radioInterceptions || !that_present_radioInterceptions) {
                  return false;
               }

               if(!this.radioInterceptions.equals(that1.radioInterceptions)) {
                  return false;
               }
            }

            // Each list is compared only with the same field on the other side. storyHogsContexts
            // on one Chapter is never matched against challengeHogsContexts on the other, even
            // though both hold HogContext.
            boolean this_present_storyHogsContexts = this.isStoryHogsContextsSet();
            boolean that_present_storyHogsContexts = that1.isStoryHogsContextsSet();
            if(this_present_storyHogsContexts || that_present_storyHogsContexts) {
               if(!this_present_storyHogsContexts || !that_present_storyHogsContexts) {
                  return false;
               }

               if(!this.storyHogsContexts.equals(that1.storyHogsContexts)) {
                  return false;
               }
            }

            boolean this_present_storyHopaContexts = this.isStoryHopaContextsSet();
            boolean that_present_storyHopaContexts = that1.isStoryHopaContextsSet();
            if(this_present_storyHopaContexts || that_present_storyHopaContexts) {
               if(!this_present_storyHopaContexts || !that_present_storyHopaContexts) {
                  return false;
               }

               if(!this.storyHopaContexts.equals(that1.storyHopaContexts)) {
                  return false;
               }
            }

            boolean this_present_storyCutsceneContexts = this.isStoryCutsceneContextsSet();
            boolean that_present_storyCutsceneContexts = that1.isStoryCutsceneContextsSet();
            if(this_present_storyCutsceneContexts || that_present_storyCutsceneContexts) {
               if(!this_present_storyCutsceneContexts || !that_present_storyCutsceneContexts) {
                  return false;
               }

               if(!this.storyCutsceneContexts.equals(that1.storyCutsceneContexts)) {
                  return false;
               }
            }

            boolean this_present_storyDialogsContexts = this.isStoryDialogsContextsSet();
            boolean that_present_storyDialogsContexts = that1.isStoryDialogsContextsSet();
            if(this_present_storyDialogsContexts || that_present_storyDialogsContexts) {
               if(!this_present_storyDialogsContexts || !that_present_storyDialogsContexts) {
                  return false;
               }

               if(!this.storyDialogsContexts.equals(that1.storyDialogsContexts)) {
                  return false;
               }
            }

            boolean this_present_storyOpenScreenContexts = this.isStoryOpenScreenContextsSet();
            boolean that_present_storyOpenScreenContexts = that1.isStoryOpenScreenContextsSet();
            if(this_present_storyOpenScreenContexts || that_present_storyOpenScreenContexts) {
               if(!this_present_storyOpenScreenContexts || !that_present_storyOpenScreenContexts) {
                  return false;
               }

               if(!this.storyOpenScreenContexts.equals(that1.storyOpenScreenContexts)) {
                  return false;
               }
            }

            boolean this_present_storyDecisionsContexts = this.isStoryDecisionsContextsSet();
            boolean that_present_storyDecisionsContexts = that1.isStoryDecisionsContextsSet();
            if(this_present_storyDecisionsContexts || that_present_storyDecisionsContexts) {
               if(!this_present_storyDecisionsContexts || !that_present_storyDecisionsContexts) {
                  return false;
               }

               if(!this.storyDecisionsContexts.equals(that1.storyDecisionsContexts)) {
                  return false;
               }
            }

            boolean this_present_storyInterrogationContexts = this.isStoryInterrogationContextsSet();
            boolean that_present_storyInterrogationContexts = that1.isStoryInterrogationContextsSet();
            if(this_present_storyInterrogationContexts || that_present_storyInterrogationContexts) {
               if(!this_present_storyInterrogationContexts || !that_present_storyInterrogationContexts) {
                  return false;
               }

               if(!this.storyInterrogationContexts.equals(that1.storyInterrogationContexts)) {
                  return false;
               }
            }

            boolean this_present_storyChemicalAnalysisContexts = this.isStoryChemicalAnalysisContextsSet();
            boolean that_present_storyChemicalAnalysisContexts = that1.isStoryChemicalAnalysisContextsSet();
            if(this_present_storyChemicalAnalysisContexts || that_present_storyChemicalAnalysisContexts) {
               if(!this_present_storyChemicalAnalysisContexts || !that_present_storyChemicalAnalysisContexts) {
                  return false;
               }

               if(!this.storyChemicalAnalysisContexts.equals(that1.storyChemicalAnalysisContexts)) {
                  return false;
               }
            }

            boolean this_present_storyShootingContexts = this.isStoryShootingContextsSet();
            boolean that_present_storyShootingContexts = that1.isStoryShootingContextsSet();
            if(this_present_storyShootingContexts || that_present_storyShootingContexts) {
               if(!this_present_storyShootingContexts || !that_present_storyShootingContexts) {
                  return false;
               }

               if(!this.storyShootingContexts.equals(that1.storyShootingContexts)) {
                  return false;
               }
            }

            boolean this_present_storyAutopsyContexts = this.isStoryAutopsyContextsSet();
            boolean that_present_storyAutopsyContexts = that1.isStoryAutopsyContextsSet();
            if(this_present_storyAutopsyContexts || that_present_storyAutopsyContexts) {
               if(!this_present_storyAutopsyContexts || !that_present_storyAutopsyContexts) {
                  return false;
               }

               if(!this.storyAutopsyContexts.equals(that1.storyAutopsyContexts)) {
                  return false;
               }
            }

            boolean this_present_storyLockPickingContexts = this.isStoryLockPickingContextsSet();
            boolean that_present_storyLockPickingContexts = that1.isStoryLockPickingContextsSet();
            if(this_present_storyLockPickingContexts || that_present_storyLockPickingContexts) {
               if(!this_present_storyLockPickingContexts || !that_present_storyLockPickingContexts) {
                  return false;
               }

               if(!this.storyLockPickingContexts.equals(that1.storyLockPickingContexts)) {
                  return false;
               }
            }

            boolean this_present_storyRestoreImageContexts = this.isStoryRestoreImageContextsSet();
            boolean that_present_storyRestoreImageContexts = that1.isStoryRestoreImageContextsSet();
            if(this_present_storyRestoreImageContexts || that_present_storyRestoreImageContexts) {
               if(!this_present_storyRestoreImageContexts || !that_present_storyRestoreImageContexts) {
                  return false;
               }

               if(!this.storyRestoreImageContexts.equals(that1.storyRestoreImageContexts)) {
                  return false;
               }
            }

            boolean this_present_storySearchAreaContexts = this.isStorySearchAreaContextsSet();
            boolean that_present_storySearchAreaContexts = that1.isStorySearchAreaContextsSet();
            if(this_present_storySearchAreaContexts || that_present_storySearchAreaContexts) {
               if(!this_present_storySearchAreaContexts || !that_present_storySearchAreaContexts) {
                  return false;
               }

               if(!this.storySearchAreaContexts.equals(that1.storySearchAreaContexts)) {
                  return false;
               }
            }

            boolean this_present_storyFindingCluesContexts = this.isStoryFindingCluesContextsSet();
            boolean that_present_storyFindingCluesContexts = that1.isStoryFindingCluesContextsSet();
            if(this_present_storyFindingCluesContexts || that_present_storyFindingCluesContexts) {
               if(!this_present_storyFindingCluesContexts || !that_present_storyFindingCluesContexts) {
                  return false;
               }

               if(!this.storyFindingCluesContexts.equals(that1.storyFindingCluesContexts)) {
                  return false;
               }
            }

            boolean this_present_storyJigsawPuzzleContexts = this.isStoryJigsawPuzzleContextsSet();
            boolean that_present_storyJigsawPuzzleContexts = that1.isStoryJigsawPuzzleContextsSet();
            if(this_present_storyJigsawPuzzleContexts || that_present_storyJigsawPuzzleContexts) {
               if(!this_present_storyJigsawPuzzleContexts || !that_present_storyJigsawPuzzleContexts) {
                  return false;
               }

               if(!this.storyJigsawPuzzleContexts.equals(that1.storyJigsawPuzzleContexts)) {
                  return false;
               }
            }

            boolean this_present_storyTriangulationContexts = this.isStoryTriangulationContextsSet();
            boolean that_present_storyTriangulationContexts = that1.isStoryTriangulationContextsSet();
            if(this_present_storyTriangulationContexts || that_present_storyTriangulationContexts) {
               if(!this_present_storyTriangulationContexts || !that_present_storyTriangulationContexts) {
                  return false;
               }

               if(!this.storyTriangulationContexts.equals(that1.storyTriangulationContexts)) {
                  return false;
               }
            }

            boolean this_present_storyCaseReportContexts = this.isStoryCaseReportContextsSet();
            boolean that_present_storyCaseReportContexts = that1.isStoryCaseReportContextsSet();
            if(this_present_storyCaseReportContexts || that_present_storyCaseReportContexts) {
               if(!this_present_storyCaseReportContexts || !that_present_storyCaseReportContexts) {
                  return false;
               }

               if(!this.storyCaseReportContexts.equals(that1.storyCaseReportContexts)) {
                  return false;
               }
            }

            boolean this_present_storyHackingContexts = this.isStoryHackingContextsSet();
            boolean that_present_storyHackingContexts = that1.isStoryHackingContextsSet();
            if(this_present_storyHackingContexts || that_present_storyHackingContexts) {
               if(!this_present_storyHackingContexts || !that_present_storyHackingContexts) {
                  return false;
               }

               if(!this.storyHackingContexts.equals(that1.storyHackingContexts)) {
                  return false;
               }
            }

            boolean this_present_storyDecodingContexts = this.isStoryDecodingContextsSet();
            boolean that_present_storyDecodingContexts = that1.isStoryDecodingContextsSet();
            if(this_present_storyDecodingContexts || that_present_storyDecodingContexts) {
               if(!this_present_storyDecodingContexts || !that_present_storyDecodingContexts) {
                  return false;
               }

               if(!this.storyDecodingContexts.equals(that1.storyDecodingContexts)) {
                  return false;
               }
            }

            boolean this_present_storyConnectionWiresContexts = this.isStoryConnectionWiresContextsSet();
            boolean that_present_storyConnectionWiresContexts = that1.isStoryConnectionWiresContextsSet();
            if(this_present_storyConnectionWiresContexts || that_present_storyConnectionWiresContexts) {
               if(!this_present_storyConnectionWiresContexts || !that_present_storyConnectionWiresContexts) {
                  return false;
               }

               if(!this.storyConnectionWiresContexts.equals(that1.storyConnectionWiresContexts)) {
                  return false;
               }
            }

            boolean this_present_storyFingerprintsContexts = this.isStoryFingerprintsContextsSet();
            boolean that_present_storyFingerprintsContexts = that1.isStoryFingerprintsContextsSet();
            if(this_present_storyFingerprintsContexts || that_present_storyFingerprintsContexts) {
               if(!this_present_storyFingerprintsContexts || !that_present_storyFingerprintsContexts) {
                  return false;
               }

               if(!this.storyFingerprintsContexts.equals(that1.storyFingerprintsContexts)) {
                  return false;
               }
            }

            boolean this_present_storyRadioInterceptionContexts = this.isStoryRadioInterceptionContextsSet();
            boolean that_present_storyRadioInterceptionContexts = that1.isStoryRadioInterceptionContextsSet();
            if(this_present_storyRadioInterceptionContexts || that_present_storyRadioInterceptionContexts) {
               if(!this_present_storyRadioInterceptionContexts || !that_present_storyRadioInterceptionContexts) {
                  return false;
               }

               if(!this.storyRadioInterceptionContexts.equals(that1.storyRadioInterceptionContexts)) {
                  return false;
               }
            }

            boolean this_present_challengeHogsContexts = this.isChallengeHogsContextsSet();
            boolean that_present_challengeHogsContexts = that1.isChallengeHogsContextsSet();
            if(this_present_challengeHogsContexts || that_present_challengeHogsContexts) {
               if(!this_present_challengeHogsContexts || !that_present_challengeHogsContexts) {
                  return false;
               }

               if(!this.challengeHogsContexts.equals(that1.challengeHogsContexts)) {
                  return false;
               }
            }

            // HashMap.equals ignores entry order, so maps read in different orders or built with
            // different capacities compare equal when they hold the same key-value pairs. {1=5,
            // 2=7} equals {2=7, 1=5}, but {1=5} does not equal {1=6}.
            boolean this_present_comboTime = this.isComboTimeSet();
            boolean that_present_comboTime = that1.isComboTimeSet();
            if(this_present_comboTime || that_present_comboTime) {
               if(!this_present_comboTime || !that_present_comboTime) {
                  return false;
               }

               if(!this.comboTime.equals(that1.comboTime)) {
                  return false;
               }
            }

            // Reached only when every field has matched in presence and value. The order of the
            // checks above affects how soon a difference is found, not the result.
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Folds the fields in the same order as equals: the running int is multiplied by 8191 before
    * each addition, and overflow wraps silently as Java int arithmetic does. Each object field
    * adds a marker, 131071 when non-null and 524287 when null, followed by its own hashCode when
    * non-null. Because equals compares exactly the presence and value of the same fields and
    * ignores versionSet, equal Chapters always hash alike.
    */
   @Override
   public int hashCode() {
      int i = 1;
      // Starting at 1, version enters without a marker: version 3 gives 1 × 8191 + 3 = 8194.
      int i1 = i * 8191 + this.version;
      // If id is null, the next step adds the absent marker: 8194 × 8191 + 524287 = 67117054 +
      // 524287 = 67641341. If id is present, 131071 is added instead and the id's hash follows in
      // a further step. Later steps exceed the int range and wrap.
      i = i1 * 8191 + (this.isIdSet()?131071:524287);
      // The value's hash goes in only after the present marker, so null and non-null always feed
      // different terms into the fold.
      if(this.isIdSet()) {
         i = i * 8191 + this.id.hashCode();
      }

      i = i * 8191 + (this.isNameSet()?131071:524287);
      if(this.isNameSet()) {
         i = i * 8191 + this.name.hashCode();
      }

      // Gate.hashCode is used as-is; if Gate's equals and hashCode disagree, Chapter's pair
      // inherits that disagreement for the gate field.
      i = i * 8191 + (this.isGateSet()?131071:524287);
      if(this.isGateSet()) {
         i = i * 8191 + this.gate.hashCode();
      }

      // An empty ArrayList hashes to 1, so an empty missions contributes the 131071 marker and
      // then × 8191 + 1, while null contributes only 524287. The two states, which equals keeps
      // apart, also fold differently here.
      i = i * 8191 + (this.isMissionsSet()?131071:524287);
      if(this.isMissionsSet()) {
         i = i * 8191 + this.missions.hashCode();
      }

      i = i * 8191 + (this.isActorsSet()?131071:524287);
      if(this.isActorsSet()) {
         i = i * 8191 + this.actors.hashCode();
      }

      i = i * 8191 + (this.isItemsSet()?131071:524287);
      if(this.isItemsSet()) {
         i = i * 8191 + this.items.hashCode();
      }

      i = i * 8191 + (this.isDialogsSet()?131071:524287);
      if(this.isDialogsSet()) {
         i = i * 8191 + this.dialogs.hashCode();
      }

      i = i * 8191 + (this.isHogsSet()?131071:524287);
      if(this.isHogsSet()) {
         i = i * 8191 + this.hogs.hashCode();
      }

      i = i * 8191 + (this.isHopasSet()?131071:524287);
      if(this.isHopasSet()) {
         i = i * 8191 + this.hopas.hashCode();
      }

      i = i * 8191 + (this.isCutscenesSet()?131071:524287);
      if(this.isCutscenesSet()) {
         i = i * 8191 + this.cutscenes.hashCode();
      }

      i = i * 8191 + (this.isOpenScreensSet()?131071:524287);
      if(this.isOpenScreensSet()) {
         i = i * 8191 + this.openScreens.hashCode();
      }

      i = i * 8191 + (this.isDecisionsSet()?131071:524287);
      if(this.isDecisionsSet()) {
         i = i * 8191 + this.decisions.hashCode();
      }

      i = i * 8191 + (this.isInterrogationsSet()?131071:524287);
      if(this.isInterrogationsSet()) {
         i = i * 8191 + this.interrogations.hashCode();
      }

      i = i * 8191 + (this.isChemicalAnalysisSet()?131071:524287);
      if(this.isChemicalAnalysisSet()) {
         i = i * 8191 + this.chemicalAnalysis.hashCode();
      }

      i = i * 8191 + (this.isShootingsSet()?131071:524287);
      if(this.isShootingsSet()) {
         i = i * 8191 + this.shootings.hashCode();
      }

      i = i * 8191 + (this.isAutopsySet()?131071:524287);
      if(this.isAutopsySet()) {
         i = i * 8191 + this.autopsy.hashCode();
      }

      i = i * 8191 + (this.isLockPickingsSet()?131071:524287);
      if(this.isLockPickingsSet()) {
         i = i * 8191 + this.lockPickings.hashCode();
      }

      i = i * 8191 + (this.isRestoreImagesSet()?131071:524287);
      if(this.isRestoreImagesSet()) {
         i = i * 8191 + this.restoreImages.hashCode();
      }

      // Optional fields such as searchAreas use the same marker scheme as demanded ones; hashCode
      // makes no distinction between them.
      i = i * 8191 + (this.isSearchAreasSet()?131071:524287);
      if(this.isSearchAreasSet()) {
         i = i * 8191 + this.searchAreas.hashCode();
      }

      i = i * 8191 + (this.isFindingCluesSet()?131071:524287);
      if(this.isFindingCluesSet()) {
         i = i * 8191 + this.findingClues.hashCode();
      }

      i = i * 8191 + (this.isJigsawPuzzlesSet()?131071:524287);
      if(this.isJigsawPuzzlesSet()) {
         i = i * 8191 + this.jigsawPuzzles.hashCode();
      }

      i = i * 8191 + (this.isTriangulationsSet()?131071:524287);
      if(this.isTriangulationsSet()) {
         i = i * 8191 + this.triangulations.hashCode();
      }

      i = i * 8191 + (this.isCaseReportsSet()?131071:524287);
      if(this.isCaseReportsSet()) {
         i = i * 8191 + this.caseReports.hashCode();
      }

      i = i * 8191 + (this.isHackingsSet()?131071:524287);
      if(this.isHackingsSet()) {
         i = i * 8191 + this.hackings.hashCode();
      }

      i = i * 8191 + (this.isDecodingsSet()?131071:524287);
      if(this.isDecodingsSet()) {
         i = i * 8191 + this.decodings.hashCode();
      }

      i = i * 8191 + (this.isConnectionWiresSet()?131071:524287);
      if(this.isConnectionWiresSet()) {
         i = i * 8191 + this.connectionWires.hashCode();
      }

      i = i * 8191 + (this.isFingerprintsSet()?131071:524287);
      if(this.isFingerprintsSet()) {
         i = i * 8191 + this.fingerprints.hashCode();
      }

      i = i * 8191 + (this.isRadioInterceptionsSet()?131071:524287);
      if(this.isRadioInterceptionsSet()) {
         i = i * 8191 + this.radioInterceptions.hashCode();
      }

      // A list's hashCode combines its elements' hashCodes in order, so reordering
      // storyHogsContexts changes the result, just as it changes equals.
      i = i * 8191 + (this.isStoryHogsContextsSet()?131071:524287);
      if(this.isStoryHogsContextsSet()) {
         i = i * 8191 + this.storyHogsContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryHopaContextsSet()?131071:524287);
      if(this.isStoryHopaContextsSet()) {
         i = i * 8191 + this.storyHopaContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryCutsceneContextsSet()?131071:524287);
      if(this.isStoryCutsceneContextsSet()) {
         i = i * 8191 + this.storyCutsceneContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryDialogsContextsSet()?131071:524287);
      if(this.isStoryDialogsContextsSet()) {
         i = i * 8191 + this.storyDialogsContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryOpenScreenContextsSet()?131071:524287);
      if(this.isStoryOpenScreenContextsSet()) {
         i = i * 8191 + this.storyOpenScreenContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryDecisionsContextsSet()?131071:524287);
      if(this.isStoryDecisionsContextsSet()) {
         i = i * 8191 + this.storyDecisionsContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryInterrogationContextsSet()?131071:524287);
      if(this.isStoryInterrogationContextsSet()) {
         i = i * 8191 + this.storyInterrogationContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryChemicalAnalysisContextsSet()?131071:524287);
      if(this.isStoryChemicalAnalysisContextsSet()) {
         i = i * 8191 + this.storyChemicalAnalysisContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryShootingContextsSet()?131071:524287);
      if(this.isStoryShootingContextsSet()) {
         i = i * 8191 + this.storyShootingContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryAutopsyContextsSet()?131071:524287);
      if(this.isStoryAutopsyContextsSet()) {
         i = i * 8191 + this.storyAutopsyContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryLockPickingContextsSet()?131071:524287);
      if(this.isStoryLockPickingContextsSet()) {
         i = i * 8191 + this.storyLockPickingContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryRestoreImageContextsSet()?131071:524287);
      if(this.isStoryRestoreImageContextsSet()) {
         i = i * 8191 + this.storyRestoreImageContexts.hashCode();
      }

      i = i * 8191 + (this.isStorySearchAreaContextsSet()?131071:524287);
      if(this.isStorySearchAreaContextsSet()) {
         i = i * 8191 + this.storySearchAreaContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryFindingCluesContextsSet()?131071:524287);
      if(this.isStoryFindingCluesContextsSet()) {
         i = i * 8191 + this.storyFindingCluesContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryJigsawPuzzleContextsSet()?131071:524287);
      if(this.isStoryJigsawPuzzleContextsSet()) {
         i = i * 8191 + this.storyJigsawPuzzleContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryTriangulationContextsSet()?131071:524287);
      if(this.isStoryTriangulationContextsSet()) {
         i = i * 8191 + this.storyTriangulationContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryCaseReportContextsSet()?131071:524287);
      if(this.isStoryCaseReportContextsSet()) {
         i = i * 8191 + this.storyCaseReportContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryHackingContextsSet()?131071:524287);
      if(this.isStoryHackingContextsSet()) {
         i = i * 8191 + this.storyHackingContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryDecodingContextsSet()?131071:524287);
      if(this.isStoryDecodingContextsSet()) {
         i = i * 8191 + this.storyDecodingContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryConnectionWiresContextsSet()?131071:524287);
      if(this.isStoryConnectionWiresContextsSet()) {
         i = i * 8191 + this.storyConnectionWiresContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryFingerprintsContextsSet()?131071:524287);
      if(this.isStoryFingerprintsContextsSet()) {
         i = i * 8191 + this.storyFingerprintsContexts.hashCode();
      }

      i = i * 8191 + (this.isStoryRadioInterceptionContextsSet()?131071:524287);
      if(this.isStoryRadioInterceptionContextsSet()) {
         i = i * 8191 + this.storyRadioInterceptionContexts.hashCode();
      }

      // Equal contents under challengeHogsContexts and storyHogsContexts add the same value terms
      // but at different positions in the fold, so swapping the two lists changes the hash.
      i = i * 8191 + (this.isChallengeHogsContextsSet()?131071:524287);
      if(this.isChallengeHogsContextsSet()) {
         i = i * 8191 + this.challengeHogsContexts.hashCode();
      }

      // HashMap.hashCode sums its entry hashes, so it does not depend on iteration order,
      // consistent with HashMap.equals.
      i = i * 8191 + (this.isComboTimeSet()?131071:524287);
      if(this.isComboTimeSet()) {
         i = i * 8191 + this.comboTime.hashCode();
      }

      // Nothing is cached: every call refolds all fields, including every element of every list.
      return i;
   }

   /**
    * Fills this instance from iprot. Fields may arrive in any order and are stored by number; a
    * number that arrives twice keeps its last value, since each case assigns a fresh value.
    * Nothing is cleared first, so fields absent from the stream keep what this object already
    * held, and versionSet[0] stays true once set. Reading into a reused Chapter can therefore mix
    * old and new data, and a() then judges the mixture.
    */
   @Override
   public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
      // e() is called once before the loop and f() once after it, with a() following f(); no field
      // is stored outside that span.
      iprot.e();

      // The loop has no count or limit. It ends only at a header whose code is 0, or when a call
      // throws.
      while(true) {
         // Each pass takes one header from g(). field.b is compared with the descriptors' codes
         // and field.c with their numbers.
         org.apache.a.a.c field = iprot.g();
         // On code 0, f() is called and a() validates the whole object before the method returns.
         // If a demanded field never arrived, a() throws after every other field has already been
         // stored, so the caller is left holding a partly filled Chapter.
         if(field.b == 0) {
            iprot.f();
            this.a();
            return;
         }

         // Scratch variables for list and map headers. Each case overwrites the one it uses before
         // reading it, so nothing carries from one case to the next.
         org.apache.a.a.d list;
         org.apache.a.a.e map;
         // Dispatch is on the number alone; each case then checks the code itself, so a known
         // number sent with an unexpected code is not stored.
         switch(field.c) {
         // Only this branch sets versionSet[0], and only when code 8 matches. A version field sent
         // with another code leaves the slot unchanged, so a() later throws unless a version field
         // with code 8 arrives in this read or an earlier read already set the slot.
         case 1:
            if(field.b == 8) {
               this.version = iprot.n();
               this.versionSet[0] = true;
            } else {
               // Every case has this shape: the value is stored only when the code matches the
               // descriptor. Otherwise the stream and the code go to org.apache.a.a.j.a, the same
               // call the default branch makes, and the field keeps its previous value.
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         // The String from q() replaces any earlier id. a() later checks only that id is non-null,
         // not its contents.
         case 5:
            if(field.b == 11) {
               this.id = iprot.q();
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 6:
            if(field.b == 11) {
               this.name = iprot.q();
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         // A new Gate is created for every gate field and receives the stream through its
         // a(iprot). An earlier gate object is replaced, not merged.
         case 7:
            if(field.b == 12) {
               this.gate = new Gate();
               this.gate.a(iprot);
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         // The header from i() supplies list.b, which both sizes the new ArrayList and bounds the
         // loop. A count of 0 leaves an empty, non-null list that satisfies a(). A negative count
         // makes the ArrayList constructor throw IllegalArgumentException before any element is
         // read. Each Mission starts empty, is passed the stream through its a(iprot), and is then
         // appended, so stream order becomes list order.
         case 10:
            if(field.b == 15) {
               list = iprot.i();
               this.missions = new ArrayList<>(list.b);

               // If an element's a(iprot) throws, the exception leaves this method with missions
               // already pointing at the partial list, and the earlier list is gone.
               for(int index = 0; index < list.b; ++index) {
                  Mission element = new Mission();
                  element.a(iprot);
                  this.missions.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         // actors is read exactly as the demanded lists are; being optional only changes how a(),
         // b(oprot) and toString treat it.
         case 11:
            if(field.b == 15) {
               list = iprot.i();
               this.actors = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  Actor element = new Actor();
                  element.a(iprot);
                  this.actors.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 12:
            if(field.b == 15) {
               list = iprot.i();
               this.items = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  InventoryItem element = new InventoryItem();
                  element.a(iprot);
                  this.items.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         // No case exists for 13 to 22, so those numbers reach default; the list pattern resumes
         // here at 23.
         case 23:
            if(field.b == 15) {
               list = iprot.i();
               this.dialogs = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  DialogActivity element = new DialogActivity();
                  element.a(iprot);
                  this.dialogs.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         // The element class here is HogActivity. Cases 200 and 500 build HogContext instead, so
         // the three hog-related lists are not interchangeable on read.
         case 24:
            if(field.b == 15) {
               list = iprot.i();
               this.hogs = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  HogActivity element = new HogActivity();
                  element.a(iprot);
                  this.hogs.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 25:
            if(field.b == 15) {
               list = iprot.i();
               this.hopas = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  HopaActivity element = new HopaActivity();
                  element.a(iprot);
                  this.hopas.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 26:
            if(field.b == 15) {
               list = iprot.i();
               this.cutscenes = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  CutsceneActivity element = new CutsceneActivity();
                  element.a(iprot);
                  this.cutscenes.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 27:
            if(field.b == 15) {
               list = iprot.i();
               this.openScreens = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  OpenScreenActivity element = new OpenScreenActivity();
                  element.a(iprot);
                  this.openScreens.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 28:
            if(field.b == 15) {
               list = iprot.i();
               this.decisions = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  StoryDecisionActivity element = new StoryDecisionActivity();
                  element.a(iprot);
                  this.decisions.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         // Cases 100 to 115 repeat the list pattern and differ only in the element class and the
         // target field. A new list field needs a case of this shape with its own number, code 15,
         // element class and field.
         case 100:
            if(field.b == 15) {
               list = iprot.i();
               this.interrogations = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  InterrogationActivity element = new InterrogationActivity();
                  element.a(iprot);
                  this.interrogations.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 101:
            if(field.b == 15) {
               list = iprot.i();
               this.chemicalAnalysis = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  ChemicalAnalysisActivity element = new ChemicalAnalysisActivity();
                  element.a(iprot);
                  this.chemicalAnalysis.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 102:
            if(field.b == 15) {
               list = iprot.i();
               this.shootings = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  ShootingActivity element = new ShootingActivity();
                  element.a(iprot);
                  this.shootings.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 103:
            if(field.b == 15) {
               list = iprot.i();
               this.autopsy = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  AutopsyActivity element = new AutopsyActivity();
                  element.a(iprot);
                  this.autopsy.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 104:
            if(field.b == 15) {
               list = iprot.i();
               this.lockPickings = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  LockPickingActivity element = new LockPickingActivity();
                  element.a(iprot);
                  this.lockPickings.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 105:
            if(field.b == 15) {
               list = iprot.i();
               this.restoreImages = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  RestoreImageActivity element = new RestoreImageActivity();
                  element.a(iprot);
                  this.restoreImages.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         // The read case for the optional searchAreas is identical to those of its demanded
         // neighbours; the difference lies only in a(), b(oprot) and toString.
         case 106:
            if(field.b == 15) {
               list = iprot.i();
               this.searchAreas = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  SearchAreaActivity element = new SearchAreaActivity();
                  element.a(iprot);
                  this.searchAreas.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 107:
            if(field.b == 15) {
               list = iprot.i();
               this.findingClues = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  FindingCluesActivity element = new FindingCluesActivity();
                  element.a(iprot);
                  this.findingClues.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 108:
            if(field.b == 15) {
               list = iprot.i();
               this.jigsawPuzzles = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  JigsawPuzzleActivity element = new JigsawPuzzleActivity();
                  element.a(iprot);
                  this.jigsawPuzzles.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 109:
            if(field.b == 15) {
               list = iprot.i();
               this.triangulations = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  TriangulationActivity element = new TriangulationActivity();
                  element.a(iprot);
                  this.triangulations.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 110:
            if(field.b == 15) {
               list = iprot.i();
               this.caseReports = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  CaseReportActivity element = new CaseReportActivity();
                  element.a(iprot);
                  this.caseReports.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         // hackings starts the optional run 111 to 115; a stream may omit all five without a()
         // throwing.
         case 111:
            if(field.b == 15) {
               list = iprot.i();
               this.hackings = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  HackingActivity element = new HackingActivity();
                  element.a(iprot);
                  this.hackings.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 112:
            if(field.b == 15) {
               list = iprot.i();
               this.decodings = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  DecodingActivity element = new DecodingActivity();
                  element.a(iprot);
                  this.decodings.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 113:
            if(field.b == 15) {
               list = iprot.i();
               this.connectionWires = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  ConnectionWiresActivity element = new ConnectionWiresActivity();
                  element.a(iprot);
                  this.connectionWires.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 114:
            if(field.b == 15) {
               list = iprot.i();
               this.fingerprints = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  FingerprintsActivity element = new FingerprintsActivity();
                  element.a(iprot);
                  this.fingerprints.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 115:
            if(field.b == 15) {
               list = iprot.i();
               this.radioInterceptions = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  RadioInterceptionActivity element = new RadioInterceptionActivity();
                  element.a(iprot);
                  this.radioInterceptions.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         // The context lists start here and repeat the same pattern, numbered 200 to 205 and then
         // 300 to 315.
         case 200:
            if(field.b == 15) {
               list = iprot.i();
               this.storyHogsContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  HogContext element = new HogContext();
                  element.a(iprot);
                  this.storyHogsContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 201:
            if(field.b == 15) {
               list = iprot.i();
               this.storyHopaContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  HopaContext element = new HopaContext();
                  element.a(iprot);
                  this.storyHopaContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 202:
            if(field.b == 15) {
               list = iprot.i();
               this.storyCutsceneContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  CutsceneContext element = new CutsceneContext();
                  element.a(iprot);
                  this.storyCutsceneContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 203:
            if(field.b == 15) {
               list = iprot.i();
               this.storyDialogsContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  DialogContext element = new DialogContext();
                  element.a(iprot);
                  this.storyDialogsContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 204:
            if(field.b == 15) {
               list = iprot.i();
               this.storyOpenScreenContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  OpenScreenContext element = new OpenScreenContext();
                  element.a(iprot);
                  this.storyOpenScreenContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 205:
            if(field.b == 15) {
               list = iprot.i();
               this.storyDecisionsContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  StoryDecisionContext element = new StoryDecisionContext();
                  element.a(iprot);
                  this.storyDecisionsContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 300:
            if(field.b == 15) {
               list = iprot.i();
               this.storyInterrogationContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  InterrogationContext element = new InterrogationContext();
                  element.a(iprot);
                  this.storyInterrogationContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 301:
            if(field.b == 15) {
               list = iprot.i();
               this.storyChemicalAnalysisContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  ChemicalAnalysisContext element = new ChemicalAnalysisContext();
                  element.a(iprot);
                  this.storyChemicalAnalysisContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 302:
            if(field.b == 15) {
               list = iprot.i();
               this.storyShootingContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  ShootingContext element = new ShootingContext();
                  element.a(iprot);
                  this.storyShootingContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 303:
            if(field.b == 15) {
               list = iprot.i();
               this.storyAutopsyContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  AutopsyContext element = new AutopsyContext();
                  element.a(iprot);
                  this.storyAutopsyContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 304:
            if(field.b == 15) {
               list = iprot.i();
               this.storyLockPickingContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  LockPickingContext element = new LockPickingContext();
                  element.a(iprot);
                  this.storyLockPickingContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 305:
            if(field.b == 15) {
               list = iprot.i();
               this.storyRestoreImageContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  RestoreImageContext element = new RestoreImageContext();
                  element.a(iprot);
                  this.storyRestoreImageContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 306:
            if(field.b == 15) {
               list = iprot.i();
               this.storySearchAreaContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  SearchAreaContext element = new SearchAreaContext();
                  element.a(iprot);
                  this.storySearchAreaContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 307:
            if(field.b == 15) {
               list = iprot.i();
               this.storyFindingCluesContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  FindingCluesContext element = new FindingCluesContext();
                  element.a(iprot);
                  this.storyFindingCluesContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 308:
            if(field.b == 15) {
               list = iprot.i();
               this.storyJigsawPuzzleContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  JigsawPuzzleContext element = new JigsawPuzzleContext();
                  element.a(iprot);
                  this.storyJigsawPuzzleContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 309:
            if(field.b == 15) {
               list = iprot.i();
               this.storyTriangulationContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  TriangulationContext element = new TriangulationContext();
                  element.a(iprot);
                  this.storyTriangulationContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 310:
            if(field.b == 15) {
               list = iprot.i();
               this.storyCaseReportContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  CaseReportContext element = new CaseReportContext();
                  element.a(iprot);
                  this.storyCaseReportContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 311:
            if(field.b == 15) {
               list = iprot.i();
               this.storyHackingContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  HackingContext element = new HackingContext();
                  element.a(iprot);
                  this.storyHackingContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 312:
            if(field.b == 15) {
               list = iprot.i();
               this.storyDecodingContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  DecodingContext element = new DecodingContext();
                  element.a(iprot);
                  this.storyDecodingContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 313:
            if(field.b == 15) {
               list = iprot.i();
               this.storyConnectionWiresContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  ConnectionWiresContext element = new ConnectionWiresContext();
                  element.a(iprot);
                  this.storyConnectionWiresContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 314:
            if(field.b == 15) {
               list = iprot.i();
               this.storyFingerprintsContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  FingerprintsContext element = new FingerprintsContext();
                  element.a(iprot);
                  this.storyFingerprintsContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         case 315:
            if(field.b == 15) {
               list = iprot.i();
               this.storyRadioInterceptionContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  RadioInterceptionContext element = new RadioInterceptionContext();
                  element.a(iprot);
                  this.storyRadioInterceptionContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         // The number alone sends these HogContext elements to challengeHogsContexts. The same
         // elements sent under 200 would fill storyHogsContexts instead.
         case 500:
            if(field.b == 15) {
               list = iprot.i();
               this.challengeHogsContexts = new ArrayList<>(list.b);

               for(int index = 0; index < list.b; ++index) {
                  HogContext element = new HogContext();
                  element.a(iprot);
                  this.challengeHogsContexts.add(element);
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         // The only map field: the header from h() supplies map.c, the entry count.
         case 700:
            if(field.b == 13) {
               map = iprot.h();
               // The initial capacity is twice the count, and HashMap rounds it up to a power of
               // two. A count of 3 asks for 6 and gets a table of 8, enough for three entries
               // without resizing. A negative count, or one large enough that doubling it
               // overflows to a negative int, makes the HashMap constructor throw
               // IllegalArgumentException.
               this.comboTime = new HashMap<>(2 * map.c);

               // Each entry is read key first, from n(), then value, from o(); b(oprot) writes
               // each entry in the same order. A key that appears twice keeps its last value,
               // leaving the map with fewer entries than map.c.
               for(int index = 0; index < map.c; ++index) {
                  int key = iprot.n();
                  long value = iprot.o();
                  // Boxing with new Integer and new Long gives objects that are equal by value to
                  // autoboxed ones, so lookups with a plain int key find these entries.
                  this.comboTime.put(new Integer(key), new Long(value));
               }
            } else {
               org.apache.a.a.j.a(iprot, field.b);
            }
            break;
         // Any number with no case, including every gap between bands, goes to org.apache.a.a.j.a
         // with its code and is not stored. The loop then moves on to the next header.
         default:
            org.apache.a.a.j.a(iprot, field.b);
            break;
         }
      }
   }

   /**
    * Writes version unconditionally and each other field only when non-null, in ascending field
    * number, which is also the descriptor order. The read method does not depend on that order,
    * since it dispatches on each header's number.
    */
   @Override
   public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
      // Validation comes before anything reaches oprot, so a failing instance writes nothing.
      // versionSet[0] is set only by the read switch, so a Chapter built in code and never read
      // cannot get past this call, whatever version holds.
      this.a();
      // Every field write must stay between this no-argument a() call and the closing c() and b()
      // calls at the end.
      oprot.a();
      // Always written, descriptor first and then the int; version is the only field without a
      // null test.
      oprot.a(versionDesc);
      oprot.a(this.version);
      // Once a() has returned, id and name are non-null, so both are always written.
      if(this.id != null) {
         oprot.a(idDesc);
         oprot.a(this.id);
      }

      if(this.name != null) {
         oprot.a(nameDesc);
         oprot.a(this.name);
      }

      // The isGateSet() half repeats the null test, so the optional gate goes out only when
      // non-null. Its body comes from the Gate's own b(oprot).
      if(this.gate != null && this.isGateSet()) {
         oprot.a(gateDesc);
         this.gate.b(oprot);
      }

      // Once a() has passed, this test cannot fail, so missions is always written, even when
      // empty. An empty list produces the descriptor, then a header with element code 12 and size
      // 0, and then nothing.
      if(this.missions != null) {
         oprot.a(missionsDesc);
         // The size is read once for the header, so the list must not change while it is being
         // written. Otherwise the count and the elements sent would disagree, and a structural
         // change would make the ArrayList iterator throw ConcurrentModificationException.
         oprot.a(new org.apache.a.a.d((byte)12, this.missions.size()));

         // Elements go out in list order, each through its own b(oprot). The read method, which
         // appends in stream order, receives them in the same order.
         for(Mission element : this.missions) {
            element.b(oprot);
         }
      }

      // actors, items and the other fields that a() does not demand carry this second isXSet()
      // test. It checks the same non-null condition, so the effect is the same as the plain null
      // test.
      if(this.actors != null && this.isActorsSet()) {
         oprot.a(actorsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.actors.size()));

         for(Actor element : this.actors) {
            element.b(oprot);
         }
      }

      if(this.items != null && this.isItemsSet()) {
         oprot.a(itemsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.items.size()));

         for(InventoryItem element : this.items) {
            element.b(oprot);
         }
      }

      // For each demanded list, such as dialogs, the null test always passes after a(), so these
      // fields appear in every successful write.
      if(this.dialogs != null) {
         oprot.a(dialogsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.dialogs.size()));

         for(DialogActivity element : this.dialogs) {
            element.b(oprot);
         }
      }

      if(this.hogs != null) {
         oprot.a(hogsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.hogs.size()));

         for(HogActivity element : this.hogs) {
            element.b(oprot);
         }
      }

      if(this.hopas != null) {
         oprot.a(hopasDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.hopas.size()));

         for(HopaActivity element : this.hopas) {
            element.b(oprot);
         }
      }

      if(this.cutscenes != null) {
         oprot.a(cutscenesDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.cutscenes.size()));

         for(CutsceneActivity element : this.cutscenes) {
            element.b(oprot);
         }
      }

      if(this.openScreens != null) {
         oprot.a(openScreensDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.openScreens.size()));

         for(OpenScreenActivity element : this.openScreens) {
            element.b(oprot);
         }
      }

      if(this.decisions != null) {
         oprot.a(decisionsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.decisions.size()));

         for(StoryDecisionActivity element : this.decisions) {
            element.b(oprot);
         }
      }

      if(this.interrogations != null) {
         oprot.a(interrogationsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.interrogations.size()));

         for(InterrogationActivity element : this.interrogations) {
            element.b(oprot);
         }
      }

      if(this.chemicalAnalysis != null) {
         oprot.a(chemicalAnalysisDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.chemicalAnalysis.size()));

         for(ChemicalAnalysisActivity element : this.chemicalAnalysis) {
            element.b(oprot);
         }
      }

      if(this.shootings != null) {
         oprot.a(shootingsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.shootings.size()));

         for(ShootingActivity element : this.shootings) {
            element.b(oprot);
         }
      }

      if(this.autopsy != null) {
         oprot.a(autopsyDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.autopsy.size()));

         for(AutopsyActivity element : this.autopsy) {
            element.b(oprot);
         }
      }

      if(this.lockPickings != null) {
         oprot.a(lockPickingsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.lockPickings.size()));

         for(LockPickingActivity element : this.lockPickings) {
            element.b(oprot);
         }
      }

      if(this.restoreImages != null) {
         oprot.a(restoreImagesDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.restoreImages.size()));

         for(RestoreImageActivity element : this.restoreImages) {
            element.b(oprot);
         }
      }

      // When non-null, searchAreas is written between restoreImages and findingClues, keeping
      // field numbers ascending; when null, nothing is written for 106.
      if(this.searchAreas != null && this.isSearchAreasSet()) {
         oprot.a(searchAreasDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.searchAreas.size()));

         for(SearchAreaActivity element : this.searchAreas) {
            element.b(oprot);
         }
      }

      if(this.findingClues != null) {
         oprot.a(findingCluesDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.findingClues.size()));

         for(FindingCluesActivity element : this.findingClues) {
            element.b(oprot);
         }
      }

      if(this.jigsawPuzzles != null) {
         oprot.a(jigsawPuzzlesDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.jigsawPuzzles.size()));

         for(JigsawPuzzleActivity element : this.jigsawPuzzles) {
            element.b(oprot);
         }
      }

      if(this.triangulations != null) {
         oprot.a(triangulationsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.triangulations.size()));

         for(TriangulationActivity element : this.triangulations) {
            element.b(oprot);
         }
      }

      if(this.caseReports != null) {
         oprot.a(caseReportsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.caseReports.size()));

         for(CaseReportActivity element : this.caseReports) {
            element.b(oprot);
         }
      }

      // The optional run 111 to 115 goes out only for non-null lists. A Chapter with none of them
      // writes caseReports followed directly by storyHogsContexts.
      if(this.hackings != null && this.isHackingsSet()) {
         oprot.a(hackingsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.hackings.size()));

         for(HackingActivity element : this.hackings) {
            element.b(oprot);
         }
      }

      if(this.decodings != null && this.isDecodingsSet()) {
         oprot.a(decodingsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.decodings.size()));

         for(DecodingActivity element : this.decodings) {
            element.b(oprot);
         }
      }

      if(this.connectionWires != null && this.isConnectionWiresSet()) {
         oprot.a(connectionWiresDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.connectionWires.size()));

         for(ConnectionWiresActivity element : this.connectionWires) {
            element.b(oprot);
         }
      }

      if(this.fingerprints != null && this.isFingerprintsSet()) {
         oprot.a(fingerprintsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.fingerprints.size()));

         for(FingerprintsActivity element : this.fingerprints) {
            element.b(oprot);
         }
      }

      if(this.radioInterceptions != null && this.isRadioInterceptionsSet()) {
         oprot.a(radioInterceptionsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.radioInterceptions.size()));

         for(RadioInterceptionActivity element : this.radioInterceptions) {
            element.b(oprot);
         }
      }

      // The context lists follow in ascending number, 200 to 205 and then 300 to 315.
      if(this.storyHogsContexts != null) {
         oprot.a(storyHogsContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyHogsContexts.size()));

         for(HogContext element : this.storyHogsContexts) {
            element.b(oprot);
         }
      }

      if(this.storyHopaContexts != null) {
         oprot.a(storyHopaContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyHopaContexts.size()));

         for(HopaContext element : this.storyHopaContexts) {
            element.b(oprot);
         }
      }

      if(this.storyCutsceneContexts != null) {
         oprot.a(storyCutsceneContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyCutsceneContexts.size()));

         for(CutsceneContext element : this.storyCutsceneContexts) {
            element.b(oprot);
         }
      }

      if(this.storyDialogsContexts != null) {
         oprot.a(storyDialogsContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyDialogsContexts.size()));

         for(DialogContext element : this.storyDialogsContexts) {
            element.b(oprot);
         }
      }

      if(this.storyOpenScreenContexts != null) {
         oprot.a(storyOpenScreenContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyOpenScreenContexts.size()));

         for(OpenScreenContext element : this.storyOpenScreenContexts) {
            element.b(oprot);
         }
      }

      if(this.storyDecisionsContexts != null) {
         oprot.a(storyDecisionsContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyDecisionsContexts.size()));

         for(StoryDecisionContext element : this.storyDecisionsContexts) {
            element.b(oprot);
         }
      }

      if(this.storyInterrogationContexts != null) {
         oprot.a(storyInterrogationContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyInterrogationContexts.size()));

         for(InterrogationContext element : this.storyInterrogationContexts) {
            element.b(oprot);
         }
      }

      if(this.storyChemicalAnalysisContexts != null) {
         oprot.a(storyChemicalAnalysisContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyChemicalAnalysisContexts.size()));

         for(ChemicalAnalysisContext element : this.storyChemicalAnalysisContexts) {
            element.b(oprot);
         }
      }

      if(this.storyShootingContexts != null) {
         oprot.a(storyShootingContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyShootingContexts.size()));

         for(ShootingContext element : this.storyShootingContexts) {
            element.b(oprot);
         }
      }

      if(this.storyAutopsyContexts != null) {
         oprot.a(storyAutopsyContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyAutopsyContexts.size()));

         for(AutopsyContext element : this.storyAutopsyContexts) {
            element.b(oprot);
         }
      }

      if(this.storyLockPickingContexts != null) {
         oprot.a(storyLockPickingContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyLockPickingContexts.size()));

         for(LockPickingContext element : this.storyLockPickingContexts) {
            element.b(oprot);
         }
      }

      if(this.storyRestoreImageContexts != null) {
         oprot.a(storyRestoreImageContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyRestoreImageContexts.size()));

         for(RestoreImageContext element : this.storyRestoreImageContexts) {
            element.b(oprot);
         }
      }

      // Optional like searchAreas: left out when null.
      if(this.storySearchAreaContexts != null && this.isStorySearchAreaContextsSet()) {
         oprot.a(storySearchAreaContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storySearchAreaContexts.size()));

         for(SearchAreaContext element : this.storySearchAreaContexts) {
            element.b(oprot);
         }
      }

      if(this.storyFindingCluesContexts != null) {
         oprot.a(storyFindingCluesContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyFindingCluesContexts.size()));

         for(FindingCluesContext element : this.storyFindingCluesContexts) {
            element.b(oprot);
         }
      }

      if(this.storyJigsawPuzzleContexts != null) {
         oprot.a(storyJigsawPuzzleContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyJigsawPuzzleContexts.size()));

         for(JigsawPuzzleContext element : this.storyJigsawPuzzleContexts) {
            element.b(oprot);
         }
      }

      if(this.storyTriangulationContexts != null) {
         oprot.a(storyTriangulationContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyTriangulationContexts.size()));

         for(TriangulationContext element : this.storyTriangulationContexts) {
            element.b(oprot);
         }
      }

      if(this.storyCaseReportContexts != null) {
         oprot.a(storyCaseReportContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyCaseReportContexts.size()));

         for(CaseReportContext element : this.storyCaseReportContexts) {
            element.b(oprot);
         }
      }

      // 311 to 315 are optional here, as 111 to 115 were among the activity lists.
      if(this.storyHackingContexts != null && this.isStoryHackingContextsSet()) {
         oprot.a(storyHackingContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyHackingContexts.size()));

         for(HackingContext element : this.storyHackingContexts) {
            element.b(oprot);
         }
      }

      if(this.storyDecodingContexts != null && this.isStoryDecodingContextsSet()) {
         oprot.a(storyDecodingContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyDecodingContexts.size()));

         for(DecodingContext element : this.storyDecodingContexts) {
            element.b(oprot);
         }
      }

      if(this.storyConnectionWiresContexts != null && this.isStoryConnectionWiresContextsSet()) {
         oprot.a(storyConnectionWiresContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyConnectionWiresContexts.size()));

         for(ConnectionWiresContext element : this.storyConnectionWiresContexts) {
            element.b(oprot);
         }
      }

      if(this.storyFingerprintsContexts != null && this.isStoryFingerprintsContextsSet()) {
         oprot.a(storyFingerprintsContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyFingerprintsContexts.size()));

         for(FingerprintsContext element : this.storyFingerprintsContexts) {
            element.b(oprot);
         }
      }

      if(this.storyRadioInterceptionContexts != null && this.isStoryRadioInterceptionContextsSet()) {
         oprot.a(storyRadioInterceptionContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.storyRadioInterceptionContexts.size()));

         for(RadioInterceptionContext element : this.storyRadioInterceptionContexts) {
            element.b(oprot);
         }
      }

      // Written after the 300 band and before comboTime, keeping 500 between 315 and 700.
      if(this.challengeHogsContexts != null) {
         oprot.a(challengeHogsContextsDesc);
         oprot.a(new org.apache.a.a.d((byte)12, this.challengeHogsContexts.size()));

         for(HogContext element : this.challengeHogsContexts) {
            element.b(oprot);
         }
      }

      // comboTime, the last field, is written only when non-null.
      if(this.comboTime != null && this.isComboTimeSet()) {
         oprot.a(comboTimeDesc);
         // The header carries key code 8, value code 10 and the entry count taken before
         // iteration, so the map must not change during the loop that follows.
         oprot.a(new org.apache.a.a.e((byte)8, (byte)10, this.comboTime.size()));

         // Entries go out in HashMap iteration order, which need not match the order in which they
         // were read or put; the read method puts them into a HashMap, so order does not affect
         // its result. For each key, the int goes before the long, the order the read case takes
         // them in. A null value makes longValue() throw NullPointerException after earlier fields
         // have already reached oprot.
         for(Integer key : this.comboTime.keySet()) {
            oprot.a(key.intValue());
            oprot.a(this.comboTime.get(key).longValue());
         }
      }

      // Closing calls, c() and then b(); every field write must come before them.
      oprot.c();
      oprot.b();
   }

   /**
    * Builds a "TChapter(...)" string of name:value pairs joined by ", " in field-number order.
    * Fields that a() demands are always printed, showing "null" when absent. Fields that a() does
    * not demand appear only when non-null, so their labels vanish entirely when unset. a() embeds
    * this text in its exception messages, so those messages carry a dump of the whole object.
    */
   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer("TChapter(");
      sb.append("version:");
      sb.append(this.version);
      sb.append(", ");
      sb.append("id:");
      // id can be null here, because a() calls toString to build its message exactly when a
      // demanded field is absent.
      if(this.id == null) {
         sb.append("null");
      } else {
         sb.append(this.id);
      }

      sb.append(", ");
      sb.append("name:");
      if(this.name == null) {
         sb.append("null");
      } else {
         sb.append(this.name);
      }

      // Optional gate: with no gate, the text runs straight from name to missions, as in "name:x,
      // missions:[]".
      if(this.isGateSet()) {
         sb.append(", ");
         sb.append("gate:");
         if(this.gate == null) {
            sb.append("null");
         } else {
            sb.append(this.gate);
         }
      }

      // Demanded fields like missions are printed even when null, as "missions:null", so a()
      // messages show which demanded lists were absent at the time.
      sb.append(", ");
      sb.append("missions:");
      if(this.missions == null) {
         sb.append("null");
      } else {
         sb.append(this.missions);
      }

      // actors and items appear only when non-null; unlike demanded fields, they never print as
      // null.
      if(this.isActorsSet()) {
         sb.append(", ");
         sb.append("actors:");
         if(this.actors == null) {
            sb.append("null");
         } else {
            sb.append(this.actors);
         }
      }

      if(this.isItemsSet()) {
         sb.append(", ");
         sb.append("items:");
         if(this.items == null) {
            sb.append("null");
         } else {
            sb.append(this.items);
         }
      }

      // Lists print through ArrayList.toString, which calls each element's toString. A Chapter
      // with many elements yields a long string, and a() messages grow with it.
      sb.append(", ");
      sb.append("dialogs:");
      if(this.dialogs == null) {
         sb.append("null");
      } else {
         sb.append(this.dialogs);
      }

      sb.append(", ");
      sb.append("hogs:");
      if(this.hogs == null) {
         sb.append("null");
      } else {
         sb.append(this.hogs);
      }

      sb.append(", ");
      sb.append("hopas:");
      if(this.hopas == null) {
         sb.append("null");
      } else {
         sb.append(this.hopas);
      }

      sb.append(", ");
      sb.append("cutscenes:");
      if(this.cutscenes == null) {
         sb.append("null");
      } else {
         sb.append(this.cutscenes);
      }

      sb.append(", ");
      sb.append("openScreens:");
      if(this.openScreens == null) {
         sb.append("null");
      } else {
         sb.append(this.openScreens);
      }

      sb.append(", ");
      sb.append("decisions:");
      if(this.decisions == null) {
         sb.append("null");
      } else {
         sb.append(this.decisions);
      }

      sb.append(", ");
      sb.append("interrogations:");
      if(this.interrogations == null) {
         sb.append("null");
      } else {
         sb.append(this.interrogations);
      }

      sb.append(", ");
      sb.append("chemicalAnalysis:");
      if(this.chemicalAnalysis == null) {
         sb.append("null");
      } else {
         sb.append(this.chemicalAnalysis);
      }

      sb.append(", ");
      sb.append("shootings:");
      if(this.shootings == null) {
         sb.append("null");
      } else {
         sb.append(this.shootings);
      }

      sb.append(", ");
      sb.append("autopsy:");
      if(this.autopsy == null) {
         sb.append("null");
      } else {
         sb.append(this.autopsy);
      }

      sb.append(", ");
      sb.append("lockPickings:");
      if(this.lockPickings == null) {
         sb.append("null");
      } else {
         sb.append(this.lockPickings);
      }

      sb.append(", ");
      sb.append("restoreImages:");
      if(this.restoreImages == null) {
         sb.append("null");
      } else {
         sb.append(this.restoreImages);
      }

      // searchAreas appears between restoreImages and findingClues only when non-null.
      if(this.isSearchAreasSet()) {
         sb.append(", ");
         sb.append("searchAreas:");
         if(this.searchAreas == null) {
            sb.append("null");
         } else {
            sb.append(this.searchAreas);
         }
      }

      sb.append(", ");
      sb.append("findingClues:");
      if(this.findingClues == null) {
         sb.append("null");
      } else {
         sb.append(this.findingClues);
      }

      sb.append(", ");
      sb.append("jigsawPuzzles:");
      if(this.jigsawPuzzles == null) {
         sb.append("null");
      } else {
         sb.append(this.jigsawPuzzles);
      }

      sb.append(", ");
      sb.append("triangulations:");
      if(this.triangulations == null) {
         sb.append("null");
      } else {
         sb.append(this.triangulations);
      }

      sb.append(", ");
      sb.append("caseReports:");
      if(this.caseReports == null) {
         sb.append("null");
      } else {
         sb.append(this.caseReports);
      }

      // hackings through radioInterceptions each print only when non-null.
      if(this.isHackingsSet()) {
         sb.append(", ");
         sb.append("hackings:");
         if(this.hackings == null) {
            sb.append("null");
         } else {
            sb.append(this.hackings);
         }
      }

      if(this.isDecodingsSet()) {
         sb.append(", ");
         sb.append("decodings:");
         if(this.decodings == null) {
            sb.append("null");
         } else {
            sb.append(this.decodings);
         }
      }

      if(this.isConnectionWiresSet()) {
         sb.append(", ");
         sb.append("connectionWires:");
         if(this.connectionWires == null) {
            sb.append("null");
         } else {
            sb.append(this.connectionWires);
         }
      }

      if(this.isFingerprintsSet()) {
         sb.append(", ");
         sb.append("fingerprints:");
         if(this.fingerprints == null) {
            sb.append("null");
         } else {
            sb.append(this.fingerprints);
         }
      }

      if(this.isRadioInterceptionsSet()) {
         sb.append(", ");
         sb.append("radioInterceptions:");
         if(this.radioInterceptions == null) {
            sb.append("null");
         } else {
            sb.append(this.radioInterceptions);
         }
      }

      // Context lists print in the same order they are written. Demanded ones always print, with
      // null shown as "null".
      sb.append(", ");
      sb.append("storyHogsContexts:");
      if(this.storyHogsContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyHogsContexts);
      }

      sb.append(", ");
      sb.append("storyHopaContexts:");
      if(this.storyHopaContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyHopaContexts);
      }

      sb.append(", ");
      sb.append("storyCutsceneContexts:");
      if(this.storyCutsceneContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyCutsceneContexts);
      }

      sb.append(", ");
      sb.append("storyDialogsContexts:");
      if(this.storyDialogsContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyDialogsContexts);
      }

      sb.append(", ");
      sb.append("storyOpenScreenContexts:");
      if(this.storyOpenScreenContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyOpenScreenContexts);
      }

      sb.append(", ");
      sb.append("storyDecisionsContexts:");
      if(this.storyDecisionsContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyDecisionsContexts);
      }

      sb.append(", ");
      sb.append("storyInterrogationContexts:");
      if(this.storyInterrogationContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyInterrogationContexts);
      }

      sb.append(", ");
      sb.append("storyChemicalAnalysisContexts:");
      if(this.storyChemicalAnalysisContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyChemicalAnalysisContexts);
      }

      sb.append(", ");
      sb.append("storyShootingContexts:");
      if(this.storyShootingContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyShootingContexts);
      }

      sb.append(", ");
      sb.append("storyAutopsyContexts:");
      if(this.storyAutopsyContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyAutopsyContexts);
      }

      sb.append(", ");
      sb.append("storyLockPickingContexts:");
      if(this.storyLockPickingContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyLockPickingContexts);
      }

      sb.append(", ");
      sb.append("storyRestoreImageContexts:");
      if(this.storyRestoreImageContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyRestoreImageContexts);
      }

      // storySearchAreaContexts appears only when non-null.
      if(this.isStorySearchAreaContextsSet()) {
         sb.append(", ");
         sb.append("storySearchAreaContexts:");
         if(this.storySearchAreaContexts == null) {
            sb.append("null");
         } else {
            sb.append(this.storySearchAreaContexts);
         }
      }

      sb.append(", ");
      sb.append("storyFindingCluesContexts:");
      if(this.storyFindingCluesContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyFindingCluesContexts);
      }

      sb.append(", ");
      sb.append("storyJigsawPuzzleContexts:");
      if(this.storyJigsawPuzzleContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyJigsawPuzzleContexts);
      }

      sb.append(", ");
      sb.append("storyTriangulationContexts:");
      if(this.storyTriangulationContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyTriangulationContexts);
      }

      sb.append(", ");
      sb.append("storyCaseReportContexts:");
      if(this.storyCaseReportContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.storyCaseReportContexts);
      }

      // The optional context run 311 to 315 prints only for non-null lists.
      if(this.isStoryHackingContextsSet()) {
         sb.append(", ");
         sb.append("storyHackingContexts:");
         if(this.storyHackingContexts == null) {
            sb.append("null");
         } else {
            sb.append(this.storyHackingContexts);
         }
      }

      if(this.isStoryDecodingContextsSet()) {
         sb.append(", ");
         sb.append("storyDecodingContexts:");
         if(this.storyDecodingContexts == null) {
            sb.append("null");
         } else {
            sb.append(this.storyDecodingContexts);
         }
      }

      if(this.isStoryConnectionWiresContextsSet()) {
         sb.append(", ");
         sb.append("storyConnectionWiresContexts:");
         if(this.storyConnectionWiresContexts == null) {
            sb.append("null");
         } else {
            sb.append(this.storyConnectionWiresContexts);
         }
      }

      if(this.isStoryFingerprintsContextsSet()) {
         sb.append(", ");
         sb.append("storyFingerprintsContexts:");
         if(this.storyFingerprintsContexts == null) {
            sb.append("null");
         } else {
            sb.append(this.storyFingerprintsContexts);
         }
      }

      if(this.isStoryRadioInterceptionContextsSet()) {
         sb.append(", ");
         sb.append("storyRadioInterceptionContexts:");
         if(this.storyRadioInterceptionContexts == null) {
            sb.append("null");
         } else {
            sb.append(this.storyRadioInterceptionContexts);
         }
      }

      // challengeHogsContexts is demanded and printed unconditionally.
      sb.append(", ");
      sb.append("challengeHogsContexts:");
      if(this.challengeHogsContexts == null) {
         sb.append("null");
      } else {
         sb.append(this.challengeHogsContexts);
      }

      // Printed only when non-null, in the form HashMap.toString gives: {key=value, ...} in
      // iteration order.
      if(this.isComboTimeSet()) {
         sb.append(", ");
         sb.append("comboTime:");
         if(this.comboTime == null) {
            sb.append("null");
         } else {
            sb.append(this.comboTime);
         }
      }

      // The closing parenthesis is appended however many optional fields were left out.
      sb.append(")");
      return sb.toString();
   }

   /**
    * Checks demanded fields in a fixed order and throws at the first absent one, so the message
    * names only that field: "Required field '<name>' is unset! Struct:" followed by toString(). A
    * Chapter lacking both id and missions reports only id. Once every demanded field is present,
    * each non-null object field is passed to the supertype's a(value, name). a() runs at the end
    * of every read and at the start of every write.
    */
   @Override
   public final void a() throws org.apache.a.a.h {
      // Checked first, so a freshly built Chapter always reports version, even when every other
      // demanded field is also absent.
      if(!this.versionSet[0]) {
         throw new org.apache.a.a.h("Required field \'version\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         // version is boxed with Integer.valueOf so it can go through the same a(value, name) call
         // as the object fields; this is its only such call.
         this.a(Integer.valueOf(this.version), "version");
         // The chain runs version, id, name, missions, then the demanded lists in ascending
         // number, ending with challengeHogsContexts. Reordering it changes which field a message
         // names when several are absent, not whether a() throws.
         if(!this.isIdSet()) {
            throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            this.a(this.id, "id");
            // Each passing check is followed by a(value, name) for that field before the next
            // check. Those calls therefore happen for every field ahead of an absent one, even
            // when a() ends up throwing.
            if(!this.isNameSet()) {
               throw new org.apache.a.a.h("Required field \'name\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               this.a(this.name, "name");
               // gate, actors and items are not in the chain; missions is the only demanded field
               // among numbers 7 to 12.
               if(!this.isMissionsSet()) {
                  throw new org.apache.a.a.h("Required field \'missions\' is unset! Struct:" + this.toString(), (byte)0);
               } else {
                  this.a(this.missions, "missions");
                  // From dialogs to decisions, numbers 23 to 28, every field is checked.
                  if(!this.isDialogsSet()) {
                     throw new org.apache.a.a.h("Required field \'dialogs\' is unset! Struct:" + this.toString(), (byte)0);
                  } else {
                     this.a(this.dialogs, "dialogs");
                     if(!this.isHogsSet()) {
                        throw new org.apache.a.a.h("Required field \'hogs\' is unset! Struct:" + this.toString(), (byte)0);
                     } else {
                        this.a(this.hogs, "hogs");
                        if(!this.isHopasSet()) {
                           throw new org.apache.a.a.h("Required field \'hopas\' is unset! Struct:" + this.toString(), (byte)0);
                        } else {
                           this.a(this.hopas, "hopas");
                           if(!this.isCutscenesSet()) {
                              throw new org.apache.a.a.h("Required field \'cutscenes\' is unset! Struct:" + this.toString(), (byte)0);
                           } else {
                              this.a(this.cutscenes, "cutscenes");
                              if(!this.isOpenScreensSet()) {
                                 throw new org.apache.a.a.h("Required field \'openScreens\' is unset! Struct:" + this.toString(), (byte)0);
                              } else {
                                 this.a(this.openScreens, "openScreens");
                                 if(!this.isDecisionsSet()) {
                                    throw new org.apache.a.a.h("Required field \'decisions\' is unset! Struct:" + this.toString(), (byte)0);
                                 } else {
                                    this.a(this.decisions, "decisions");
                                    if(!this.isInterrogationsSet()) {
                                       throw new org.apache.a.a.h("Required field \'interrogations\' is unset! Struct:" + this.toString(), (byte)0);
                                    } else {
                                       this.a(this.interrogations, "interrogations");
                                       if(!this.isChemicalAnalysisSet()) {
                                          throw new org.apache.a.a.h("Required field \'chemicalAnalysis\' is unset! Struct:" + this.toString(), (byte)0);
                                       } else {
                                          this.a(this.chemicalAnalysis, "chemicalAnalysis");
                                          if(!this.isShootingsSet()) {
                                             throw new org.apache.a.a.h("Required field \'shootings\' is unset! Struct:" + this.toString(), (byte)0);
                                          } else {
                                             this.a(this.shootings, "shootings");
                                             if(!this.isAutopsySet()) {
                                                throw new org.apache.a.a.h("Required field \'autopsy\' is unset! Struct:" + this.toString(), (byte)0);
                                             } else {
                                                this.a(this.autopsy, "autopsy");
                                                if(!this.isLockPickingsSet()) {
                                                   throw new org.apache.a.a.h("Required field \'lockPickings\' is unset! Struct:" + this.toString(), (byte)0);
                                                } else {
                                                   this.a(this.lockPickings, "lockPickings");
                                                   if(!this.isRestoreImagesSet()) {
                                                      throw new org.apache.a.a.h("Required field \'restoreImages\' is unset! Struct:" + this.toString(), (byte)0);
                                                   } else {
                                                      this.a(this.restoreImages, "restoreImages");
                                                      // findingClues follows restoreImages directly,
                                                      // because searchAreas, number 106, is not demanded.
                                                      if(!this.isFindingCluesSet()) {
                                                         throw new org.apache.a.a.h("Required field \'findingClues\' is unset! Struct:" + this.toString(), (byte)0);
                                                      } else {
                                                         this.a(this.findingClues, "findingClues");
                                                         if(!this.isJigsawPuzzlesSet()) {
                                                            throw new org.apache.a.a.h("Required field \'jigsawPuzzles\' is unset! Struct:" + this.toString(), (byte)0);
                                                         } else {
                                                            this.a(this.jigsawPuzzles, "jigsawPuzzles");
                                                            if(!this.isTriangulationsSet()) {
                                                               throw new org.apache.a.a.h("Required field \'triangulations\' is unset! Struct:" + this.toString(), (byte)0);
                                                            } else {
                                                               this.a(this.triangulations, "triangulations");
                                                               if(!this.isCaseReportsSet()) {
                                                                  throw new org.apache.a.a.h("Required field \'caseReports\' is unset! Struct:" + this.toString(), (byte)0);
                                                               } else {
                                                                  this.a(this.caseReports, "caseReports");
                                                                  // After caseReports the chain moves straight to
                                                                  // storyHogsContexts, leaving out hackings through
                                                                  // radioInterceptions.
                                                                  if(!this.isStoryHogsContextsSet()) {
                                                                     throw new org.apache.a.a.h("Required field \'storyHogsContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                  } else {
                                                                     this.a(this.storyHogsContexts, "storyHogsContexts");
                                                                     if(!this.isStoryHopaContextsSet()) {
                                                                        throw new org.apache.a.a.h("Required field \'storyHopaContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                     } else {
                                                                        this.a(this.storyHopaContexts, "storyHopaContexts");
                                                                        if(!this.isStoryCutsceneContextsSet()) {
                                                                           throw new org.apache.a.a.h("Required field \'storyCutsceneContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                        } else {
                                                                           this.a(this.storyCutsceneContexts, "storyCutsceneContexts");
                                                                           if(!this.isStoryDialogsContextsSet()) {
                                                                              throw new org.apache.a.a.h("Required field \'storyDialogsContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                           } else {
                                                                              this.a(this.storyDialogsContexts, "storyDialogsContexts");
                                                                              if(!this.isStoryOpenScreenContextsSet()) {
                                                                                 throw new org.apache.a.a.h("Required field \'storyOpenScreenContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                              } else {
                                                                                 this.a(this.storyOpenScreenContexts, "storyOpenScreenContexts");
                                                                                 if(!this.isStoryDecisionsContextsSet()) {
                                                                                    throw new org.apache.a.a.h("Required field \'storyDecisionsContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                                 } else {
                                                                                    this.a(this.storyDecisionsContexts, "storyDecisionsContexts");
                                                                                    if(!this.isStoryInterrogationContextsSet()) {
                                                                                       throw new org.apache.a.a.h("Required field \'storyInterrogationContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                                    } else {
                                                                                       this.a(this.storyInterrogationContexts, "storyInterrogationContexts");
                                                                                       if(!this.isStoryChemicalAnalysisContextsSet()) {
                                                                                          throw new org.apache.a.a.h("Required field \'storyChemicalAnalysisContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                                       } else {
                                                                                          this.a(this.storyChemicalAnalysisContexts, "storyChemicalAnalysisContexts");
                                                                                          if(!this.isStoryShootingContextsSet()) {
                                                                                             throw new org.apache.a.a.h("Required field \'storyShootingContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                                          } else {
                                                                                             this.a(this.storyShootingContexts, "storyShootingContexts");
                                                                                             if(!this.isStoryAutopsyContextsSet()) {
                                                                                                throw new org.apache.a.a.h("Required field \'storyAutopsyContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                                             } else {
                                                                                                this.a(this.storyAutopsyContexts, "storyAutopsyContexts");
                                                                                                if(!this.isStoryLockPickingContextsSet()) {
                                                                                                   throw new org.apache.a.a.h("Required field \'storyLockPickingContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                                                } else {
                                                                                                   this.a(this.storyLockPickingContexts, "storyLockPickingContexts");
                                                                                                   if(!this.isStoryRestoreImageContextsSet()) {
                                                                                                      throw new org.apache.a.a.h("Required field \'storyRestoreImageContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                                                   } else {
                                                                                                      this.a(this.storyRestoreImageContexts, "storyRestoreImageContexts");
                                                                                                      // storySearchAreaContexts is skipped, as searchAreas
                                                                                                      // was.
                                                                                                      if(!this.isStoryFindingCluesContextsSet()) {
                                                                                                         throw new org.apache.a.a.h("Required field \'storyFindingCluesContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                                                      } else {
                                                                                                         this.a(this.storyFindingCluesContexts, "storyFindingCluesContexts");
                                                                                                         if(!this.isStoryJigsawPuzzleContextsSet()) {
                                                                                                            throw new org.apache.a.a.h("Required field \'storyJigsawPuzzleContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                                                         } else {
                                                                                                            this.a(this.storyJigsawPuzzleContexts, "storyJigsawPuzzleContexts");
                                                                                                            if(!this.isStoryTriangulationContextsSet()) {
                                                                                                               throw new org.apache.a.a.h("Required field \'storyTriangulationContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                                                            } else {
                                                                                                               this.a(this.storyTriangulationContexts, "storyTriangulationContexts");
                                                                                                               if(!this.isStoryCaseReportContextsSet()) {
                                                                                                                  throw new org.apache.a.a.h("Required field \'storyCaseReportContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                                                               } else {
                                                                                                                  this.a(this.storyCaseReportContexts, "storyCaseReportContexts");
                                                                                                                  // challengeHogsContexts is the last demanded field.
                                                                                                                  // storyHackingContexts through
                                                                                                                  // storyRadioInterceptionContexts, and comboTime, are
                                                                                                                  // never demanded.
                                                                                                                  if(!this.isChallengeHogsContextsSet()) {
                                                                                                                     throw new org.apache.a.a.h("Required field \'challengeHogsContexts\' is unset! Struct:" + this.toString(), (byte)0);
                                                                                                                  } else {
                                                                                                                     this.a(this.challengeHogsContexts, "challengeHogsContexts");
                                                                                                                     // From here every non-null object field is passed to
                                                                                                                     // a(value, name) in ascending number, optional ones
                                                                                                                     // included. For demanded lists this is their second
                                                                                                                     // such call in this method, while id and name are
                                                                                                                     // not passed again.
                                                                                                                     if(this.gate != null) {
                                                                                                                        this.a(this.gate, "gate");
                                                                                                                     }

                                                                                                                     // For demanded fields, which the chain has already
                                                                                                                     // confirmed, these null tests always pass; they make
                                                                                                                     // a real choice only for optional ones.
                                                                                                                     if(this.missions != null) {
                                                                                                                        this.a(this.missions, "missions");
                                                                                                                     }

                                                                                                                     if(this.actors != null) {
                                                                                                                        this.a(this.actors, "actors");
                                                                                                                     }

                                                                                                                     if(this.items != null) {
                                                                                                                        this.a(this.items, "items");
                                                                                                                     }

                                                                                                                     if(this.dialogs != null) {
                                                                                                                        this.a(this.dialogs, "dialogs");
                                                                                                                     }

                                                                                                                     if(this.hogs != null) {
                                                                                                                        this.a(this.hogs, "hogs");
                                                                                                                     }

                                                                                                                     if(this.hopas != null) {
                                                                                                                        this.a(this.hopas, "hopas");
                                                                                                                     }

                                                                                                                     if(this.cutscenes != null) {
                                                                                                                        this.a(this.cutscenes, "cutscenes");
                                                                                                                     }

                                                                                                                     if(this.openScreens != null) {
                                                                                                                        this.a(this.openScreens, "openScreens");
                                                                                                                     }

                                                                                                                     if(this.decisions != null) {
                                                                                                                        this.a(this.decisions, "decisions");
                                                                                                                     }

                                                                                                                     if(this.interrogations != null) {
                                                                                                                        this.a(this.interrogations, "interrogations");
                                                                                                                     }

                                                                                                                     if(this.chemicalAnalysis != null) {
                                                                                                                        this.a(this.chemicalAnalysis, "chemicalAnalysis");
                                                                                                                     }

                                                                                                                     if(this.shootings != null) {
                                                                                                                        this.a(this.shootings, "shootings");
                                                                                                                     }

                                                                                                                     if(this.autopsy != null) {
                                                                                                                        this.a(this.autopsy, "autopsy");
                                                                                                                     }

                                                                                                                     if(this.lockPickings != null) {
                                                                                                                        this.a(this.lockPickings, "lockPickings");
                                                                                                                     }

                                                                                                                     if(this.restoreImages != null) {
                                                                                                                        this.a(this.restoreImages, "restoreImages");
                                                                                                                     }

                                                                                                                     // searchAreas reaches a(value, name) only here,
                                                                                                                     // since the chain skips it.
                                                                                                                     if(this.searchAreas != null) {
                                                                                                                        this.a(this.searchAreas, "searchAreas");
                                                                                                                     }

                                                                                                                     if(this.findingClues != null) {
                                                                                                                        this.a(this.findingClues, "findingClues");
                                                                                                                     }

                                                                                                                     if(this.jigsawPuzzles != null) {
                                                                                                                        this.a(this.jigsawPuzzles, "jigsawPuzzles");
                                                                                                                     }

                                                                                                                     if(this.triangulations != null) {
                                                                                                                        this.a(this.triangulations, "triangulations");
                                                                                                                     }

                                                                                                                     if(this.caseReports != null) {
                                                                                                                        this.a(this.caseReports, "caseReports");
                                                                                                                     }

                                                                                                                     // hackings through radioInterceptions likewise reach
                                                                                                                     // a(value, name) only here, and only when non-null.
                                                                                                                     if(this.hackings != null) {
                                                                                                                        this.a(this.hackings, "hackings");
                                                                                                                     }

                                                                                                                     if(this.decodings != null) {
                                                                                                                        this.a(this.decodings, "decodings");
                                                                                                                     }

                                                                                                                     if(this.connectionWires != null) {
                                                                                                                        this.a(this.connectionWires, "connectionWires");
                                                                                                                     }

                                                                                                                     if(this.fingerprints != null) {
                                                                                                                        this.a(this.fingerprints, "fingerprints");
                                                                                                                     }

                                                                                                                     if(this.radioInterceptions != null) {
                                                                                                                        this.a(this.radioInterceptions, "radioInterceptions");
                                                                                                                     }

                                                                                                                     if(this.storyHogsContexts != null) {
                                                                                                                        this.a(this.storyHogsContexts, "storyHogsContexts");
                                                                                                                     }

                                                                                                                     if(this.storyHopaContexts != null) {
                                                                                                                        this.a(this.storyHopaContexts, "storyHopaContexts");
                                                                                                                     }

                                                                                                                     if(this.storyCutsceneContexts != null) {
                                                                                                                        this.a(this.storyCutsceneContexts, "storyCutsceneContexts");
                                                                                                                     }

                                                                                                                     if(this.storyDialogsContexts != null) {
                                                                                                                        this.a(this.storyDialogsContexts, "storyDialogsContexts");
                                                                                                                     }

                                                                                                                     if(this.storyOpenScreenContexts != null) {
                                                                                                                        this.a(this.storyOpenScreenContexts, "storyOpenScreenContexts");
                                                                                                                     }

                                                                                                                     if(this.storyDecisionsContexts != null) {
                                                                                                                        this.a(this.storyDecisionsContexts, "storyDecisionsContexts");
                                                                                                                     }

                                                                                                                     if(this.storyInterrogationContexts != null) {
                                                                                                                        this.a(this.storyInterrogationContexts, "storyInterrogationContexts");
                                                                                                                     }

                                                                                                                     if(this.storyChemicalAnalysisContexts != null) {
                                                                                                                        this.a(this.storyChemicalAnalysisContexts, "storyChemicalAnalysisContexts");
                                                                                                                     }

                                                                                                                     if(this.storyShootingContexts != null) {
                                                                                                                        this.a(this.storyShootingContexts, "storyShootingContexts");
                                                                                                                     }

                                                                                                                     if(this.storyAutopsyContexts != null) {
                                                                                                                        this.a(this.storyAutopsyContexts, "storyAutopsyContexts");
                                                                                                                     }

                                                                                                                     if(this.storyLockPickingContexts != null) {
                                                                                                                        this.a(this.storyLockPickingContexts, "storyLockPickingContexts");
                                                                                                                     }

                                                                                                                     if(this.storyRestoreImageContexts != null) {
                                                                                                                        this.a(this.storyRestoreImageContexts, "storyRestoreImageContexts");
                                                                                                                     }

                                                                                                                     if(this.storySearchAreaContexts != null) {
                                                                                                                        this.a(this.storySearchAreaContexts, "storySearchAreaContexts");
                                                                                                                     }

                                                                                                                     if(this.storyFindingCluesContexts != null) {
                                                                                                                        this.a(this.storyFindingCluesContexts, "storyFindingCluesContexts");
                                                                                                                     }

                                                                                                                     if(this.storyJigsawPuzzleContexts != null) {
                                                                                                                        this.a(this.storyJigsawPuzzleContexts, "storyJigsawPuzzleContexts");
                                                                                                                     }

                                                                                                                     if(this.storyTriangulationContexts != null) {
                                                                                                                        this.a(this.storyTriangulationContexts, "storyTriangulationContexts");
                                                                                                                     }

                                                                                                                     if(this.storyCaseReportContexts != null) {
                                                                                                                        this.a(this.storyCaseReportContexts, "storyCaseReportContexts");
                                                                                                                     }

                                                                                                                     if(this.storyHackingContexts != null) {
                                                                                                                        this.a(this.storyHackingContexts, "storyHackingContexts");
                                                                                                                     }

                                                                                                                     if(this.storyDecodingContexts != null) {
                                                                                                                        this.a(this.storyDecodingContexts, "storyDecodingContexts");
                                                                                                                     }

                                                                                                                     if(this.storyConnectionWiresContexts != null) {
                                                                                                                        this.a(this.storyConnectionWiresContexts, "storyConnectionWiresContexts");
                                                                                                                     }

                                                                                                                     if(this.storyFingerprintsContexts != null) {
                                                                                                                        this.a(this.storyFingerprintsContexts, "storyFingerprintsContexts");
                                                                                                                     }

                                                                                                                     if(this.storyRadioInterceptionContexts != null) {
                                                                                                                        this.a(this.storyRadioInterceptionContexts, "storyRadioInterceptionContexts");
                                                                                                                     }

                                                                                                                     if(this.challengeHogsContexts != null) {
                                                                                                                        this.a(this.challengeHogsContexts, "challengeHogsContexts");
                                                                                                                     }

                                                                                                                     // comboTime reaches a(value, name) only in this
                                                                                                                     // step, and only when non-null.
                                                                                                                     if(this.comboTime != null) {
                                                                                                                        this.a(this.comboTime, "comboTime");
                                                                                                                     }

                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
