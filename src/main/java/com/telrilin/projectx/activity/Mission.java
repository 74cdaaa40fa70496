/*
 * Holds one mission record with eighteen numbered fields and moves it to and from a protocol
 * stream. The one-argument a reads fields by number until a field with code 0 arrives. b writes
 * both booleans and every non-null field in number order. Both call the no-argument a, which
 * throws when a required field is missing. Strings, enums, lists, maps and IntroOutro values count
 * as present when non-null; the two booleans can't be null, so __isset_vector records whether the
 * read loop saw them.
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.ArrayList;
import java.util.HashMap;

public class Mission extends org.apache.a.k implements org.apache.a.c {
private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TMission");

/**
 * The third argument of each descriptor is the field number the read switch uses as its case
 * label, from 1 for id to 18 for sharingLinks. The second argument is the code the read loop
 * requires in field.b before it accepts that field. If either is changed here, the matching case
 * in a must change with it, or the field will no longer be read back.
 */
private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
private static final org.apache.a.a.c KIND_FIELD_DESC = new org.apache.a.a.c("kind", (byte)8, (short)2);
private static final org.apache.a.a.c CHAPTER_ID_FIELD_DESC = new org.apache.a.a.c("chapterId", (byte)11, (short)3);
private static final org.apache.a.a.c CONTEXT_ID_FIELD_DESC = new org.apache.a.a.c("contextId", (byte)11, (short)4);
private static final org.apache.a.a.c AUTOSTART_FIELD_DESC = new org.apache.a.a.c("autostart", (byte)2, (short)5);
private static final org.apache.a.a.c IS_ROOT_FIELD_DESC = new org.apache.a.a.c("isRoot", (byte)2, (short)6);
private static final org.apache.a.a.c TITLE_FIELD_DESC = new org.apache.a.a.c("title", (byte)11, (short)7);
private static final org.apache.a.a.c DESCRIPTION_FIELD_DESC = new org.apache.a.a.c("description", (byte)11, (short)8);
private static final org.apache.a.a.c PARENT_LOGIC_FIELD_DESC = new org.apache.a.a.c("parentLogic", (byte)8, (short)9);
private static final org.apache.a.a.c REWARDS_FIELD_DESC = new org.apache.a.a.c("rewards", (byte)15, (short)10);
private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte)13, (short)11);
private static final org.apache.a.a.c SKIP_COST_FIELD_DESC = new org.apache.a.a.c("skipCost", (byte)13, (short)12);
private static final org.apache.a.a.c BUTTON_TEXT_FIELD_DESC = new org.apache.a.a.c("buttonText", (byte)11, (short)13);
private static final org.apache.a.a.c INTRO_FIELD_DESC = new org.apache.a.a.c("intro", (byte)12, (short)14);
private static final org.apache.a.a.c OUTRO_FIELD_DESC = new org.apache.a.a.c("outro", (byte)12, (short)15);
private static final org.apache.a.a.c ICON_RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("iconResourceId", (byte)11, (short)16);
private static final org.apache.a.a.c BACKGROUND_RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("backgroundResourceId", (byte)11, (short)17);
private static final org.apache.a.a.c SHARING_LINKS_FIELD_DESC = new org.apache.a.a.c("sharingLinks", (byte)15, (short)18);

/**
 * Required on both read and write are id, kind, chapterId, contextId, autostart, isRoot, title,
 * parentLogic, rewards, cost and skipCost. The other seven fields are optional, and b leaves them
 * out of the stream when they are null.
 */
public String id;
public GateType kind;
public String chapterId;
public String contextId;
public boolean autostart;
public boolean isRoot;
public String title;
public String description;
public Switch parentLogic;
public ArrayList<MissionReward> rewards;
public HashMap<Resource, Long> cost;
public HashMap<Resource, Long> skipCost;
public String buttonText;
public IntroOutro intro;
public IntroOutro outro;
public String iconResourceId;
public String backgroundResourceId;
public ArrayList<String> sharingLinks;
// set flags for autostart [0] and isRoot [1]
private boolean[] __isset_vector = new boolean[2];

/**
 * Each hasX helper treats null as absent and anything else as present, so assigning null is the
 * only way to unset a field. equals, hashCode, toString and the required-field check all go
 * through these helpers.
 */
private boolean hasId()
{
	return id != null;
}
private boolean hasKind() {
		return kind != null;
}
private boolean hasChapterId() {
		return chapterId != null;
}
private boolean hasContextId() {
		return contextId != null;
}
private boolean hasTitle() {
		return title != null;
}
private boolean hasDescription() {
		return description != null;
}
private boolean hasParentLogic() {
		return parentLogic != null;
}
private boolean hasRewards() {
		return rewards != null;
}
private boolean hasCost() {
		return cost != null;
}
private boolean hasSkipCost() {
		return skipCost != null;
}
private boolean hasButtonText() {
		return buttonText != null;
}
/**
 * Unlike the other presence helpers, hasIntro and hasOutro are public, so code outside the class
 * can test for the optional intro and outro this way.
 */
public final boolean hasIntro() {
		return intro != null;
}
public final boolean hasOutro()
{
	return outro != null;
}
private boolean hasIconResourceId()
{
	return iconResourceId != null;
}
private boolean hasBackgroundResourceId()
{
	return backgroundResourceId != null;
}
private boolean hasSharingLinks()
{
	return sharingLinks != null;
}
@Override
public boolean equals(Object that)
{
	// Anything that passes instanceof Mission, subclasses included, goes to the typed overload;
	// null and every other type compare unequal.
	if(that == null)
	{
		return false;
	}
	else if(that instanceof Mission)
	{
		return equals((Mission)that);
	}
	else
	{
		return false;
	}
}
/**
 * Each nullable field follows the same rule. If both sides are absent, that field matches. If only
 * one side is present, the result is false. If both are present, the values' own equals decides.
 * Example: this.title is null and that.title is "A", so the result is false without calling equals
 * on either side.
 */
private boolean equals(Mission that)
{
	if(that == null)
		return false;
	boolean this_present_id = hasId();
	boolean that_present_id = that.hasId();
	if(this_present_id || that_present_id)
	{
		if(!this_present_id || !that_present_id)
			return false;
		if(!id.equals(that.id))
			return false;
	}
	boolean this_present_kind = hasKind();
	boolean that_present_kind = that.hasKind();
	if(this_present_kind || that_present_kind)
	{
		if(!this_present_kind || !that_present_kind)
			return false;
		if(!kind.equals(that.kind))
			return false;
	}
	boolean this_present_chapterId = hasChapterId();
	boolean that_present_chapterId = that.hasChapterId();
	if(this_present_chapterId || that_present_chapterId)
	{
		if(!this_present_chapterId || !that_present_chapterId)
			return false;
		if(!chapterId.equals(that.chapterId))
			return false;
	}
	boolean this_present_contextId = hasContextId();
	boolean that_present_contextId = that.hasContextId();
	if(this_present_contextId || that_present_contextId)
	{
		if(!this_present_contextId || !that_present_contextId)
			return false;
		if(!contextId.equals(that.contextId))
			return false;
	}
	// The booleans are compared by value alone, and __isset_vector is never consulted. A false
	// read from the stream therefore equals a false that was never set.
	if(autostart != that.autostart)
		return false;
	if(isRoot != that.isRoot)
		return false;
	boolean this_present_title = hasTitle();
	boolean that_present_title = that.hasTitle();
	if(this_present_title || that_present_title)
	{
		if(!this_present_title || !that_present_title)
			return false;
		if(!title.equals(that.title))
			return false;
	}
	boolean this_present_description = hasDescription();
	boolean that_present_description = that.hasDescription();
	if(this_present_description || that_present_description)
	{
		if(!this_present_description || !that_present_description)
			return false;
		if(!description.equals(that.description))
			return false;
	}
	boolean this_present_parentLogic = hasParentLogic();
	boolean that_present_parentLogic = that.hasParentLogic();
	if(this_present_parentLogic || that_present_parentLogic)
	{
		if(!this_present_parentLogic || !that_present_parentLogic)
			return false;
		if(!parentLogic.equals(that.parentLogic))
			return false;
	}
	boolean this_present_rewards = hasRewards();
	boolean that_present_rewards = that.hasRewards();
	if(this_present_rewards || that_present_rewards)
	{
		if(!this_present_rewards || !that_present_rewards)
			return false;
		if(!rewards.equals(that.rewards))
			return false;
	}
	boolean this_present_cost = hasCost();
	boolean that_present_cost = that.hasCost();
	if(this_present_cost || that_present_cost)
	{
		if(!this_present_cost || !that_present_cost)
			return false;
		if(!cost.equals(that.cost))
			return false;
	}
	boolean this_present_skipCost = hasSkipCost();
	boolean that_present_skipCost = that.hasSkipCost();
	if(this_present_skipCost || that_present_skipCost)
	{
		if(!this_present_skipCost || !that_present_skipCost)
			return false;
		if(!skipCost.equals(that.skipCost))
			return false;
	}
	boolean this_present_buttonText = hasButtonText();
	boolean that_present_buttonText = that.hasButtonText();
	if(this_present_buttonText || that_present_buttonText)
	{
		if(!this_present_buttonText || !that_present_buttonText)
			return false;
		if(!buttonText.equals(that.buttonText))
			return false;
	}
	boolean this_present_intro = hasIntro();
	boolean that_present_intro = that.hasIntro();
	if(this_present_intro || that_present_intro)
	{
		if(!this_present_intro || !that_present_intro)
			return false;
		if(!intro.equals(that.intro))
			return false;
	}
	boolean this_present_outro = hasOutro();
	boolean that_present_outro = that.hasOutro();
	if(this_present_outro || that_present_outro)
	{
		if(!this_present_outro || !that_present_outro)
			return false;
		if(!outro.equals(that.outro))
			return false;
	}
	boolean this_present_iconResourceId = hasIconResourceId();
	boolean that_present_iconResourceId = that.hasIconResourceId();
	if(this_present_iconResourceId || that_present_iconResourceId)
	{
		if(!this_present_iconResourceId || !that_present_iconResourceId)
			return false;
		if(!iconResourceId.equals(that.iconResourceId))
			return false;
	}
	boolean this_present_backgroundResourceId = hasBackgroundResourceId();
	boolean that_present_backgroundResourceId = that.hasBackgroundResourceId();
	if(this_present_backgroundResourceId || that_present_backgroundResourceId)
	{
		if(!this_present_backgroundResourceId || !that_present_backgroundResourceId)
			return false;
		if(!backgroundResourceId.equals(that.backgroundResourceId))
			return false;
	}
	boolean this_present_sharingLinks = hasSharingLinks();
	boolean that_present_sharingLinks = that.hasSharingLinks();
	if(this_present_sharingLinks || that_present_sharingLinks)
	{
		if(!this_present_sharingLinks || !that_present_sharingLinks)
			return false;
		if(!sharingLinks.equals(that.sharingLinks))
			return false;
	}
	return true;
}
@Override
public int hashCode()
{
	// Every field mixes in a presence marker, 131071 when present and 524287 when absent, and then
	// the value's hash when present, using 8191 as the multiplier. Example: a missing id starts
	// the hash at 8191 + 524287 = 532478. A present id gives 139262 * 8191 + id.hashCode().
	// Intermediate products overflow int and wrap, which is harmless because only equal inputs
	// need equal results.
	int hashCode = 8191 + (hasId() ? 131071 : 524287);
	if(hasId())
		hashCode = hashCode * 8191 + id.hashCode();
	hashCode = hashCode * 8191 + (hasKind() ? 131071 : 524287);
	// kind and parentLogic contribute their value field rather than calling hashCode.
	if(hasKind())
		hashCode = hashCode * 8191 + kind.value;
	hashCode = hashCode * 8191 + (hasChapterId() ? 131071 : 524287);
	if(hasChapterId())
		hashCode = hashCode * 8191 + chapterId.hashCode();
	hashCode = hashCode * 8191 + (hasContextId() ? 131071 : 524287);
	if(hasContextId())
		hashCode = hashCode * 8191 + contextId.hashCode();
	// The booleans are hashed by value alone, like equals, so the isset flags have no effect on
	// the hash.
	hashCode = hashCode * 8191 + (autostart ? 131071 : 524287);
	hashCode = hashCode * 8191 + (isRoot ? 131071 : 524287);
	hashCode = hashCode * 8191 + (hasTitle() ? 131071 : 524287);
	if(hasTitle())
		hashCode = hashCode * 8191 + title.hashCode();
	hashCode = hashCode * 8191 + (hasDescription() ? 131071 : 524287);
	if(hasDescription())
		hashCode = hashCode * 8191 + description.hashCode();
	hashCode = hashCode * 8191 + (hasParentLogic() ? 131071 : 524287);
	if(hasParentLogic())
		hashCode = hashCode * 8191 + parentLogic.value;
	hashCode = hashCode * 8191 + (hasRewards() ? 131071 : 524287);
	if(hasRewards())
		hashCode = hashCode * 8191 + rewards.hashCode();
	hashCode = hashCode * 8191 + (hasCost() ? 131071 : 524287);
	if(hasCost())
		hashCode = hashCode * 8191 + cost.hashCode();
	hashCode = hashCode * 8191 + (hasSkipCost() ? 131071 : 524287);
	if(hasSkipCost())
		hashCode = hashCode * 8191 + skipCost.hashCode();
	hashCode = hashCode * 8191 + (hasButtonText() ? 131071 : 524287);
	if(hasButtonText())
		hashCode = hashCode * 8191 + buttonText.hashCode();
	hashCode = hashCode * 8191 + (hasIntro() ? 131071 : 524287);
	if(hasIntro())
		hashCode = hashCode * 8191 + intro.hashCode();
	hashCode = hashCode * 8191 + (hasOutro() ? 131071 : 524287);
	if(hasOutro())
		hashCode = hashCode * 8191 + outro.hashCode();
	hashCode = hashCode * 8191 + (hasIconResourceId() ? 131071 : 524287);
	if(hasIconResourceId())
		hashCode = hashCode * 8191 + iconResourceId.hashCode();
	hashCode = hashCode * 8191 + (hasBackgroundResourceId() ? 131071 : 524287);
	if(hasBackgroundResourceId())
		hashCode = hashCode * 8191 + backgroundResourceId.hashCode();
	hashCode = hashCode * 8191 + (hasSharingLinks() ? 131071 : 524287);
	if(hasSharingLinks())
		hashCode = hashCode * 8191 + sharingLinks.hashCode();
	return hashCode;
}
@Override
public final void a(org.apache.a.a.g iprot) throws org.apache.a.h
{
	// Reading fills fields in whatever order they arrive on the stream. If a field number appears
	// twice, the later value replaces the earlier one, and a repeated list or map is rebuilt from
	// scratch rather than merged.
	iprot.e();
	do
	{
		org.apache.a.a.c field = iprot.g();
		// A field whose b is 0 ends the struct. None of the descriptors uses 0, so it can't clash
		// with a real field.
		if(field.b == 0)
			break;
		// Every case checks that field.b equals the code from that field's descriptor before
		// reading it. On a mismatch, the field goes to org.apache.a.a.j.a with its code and stays
		// as it was.
		switch(field.c)
		{
		case 1: // '\001'
			if(field.b == 11)
			{
				id = iprot.q();
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 2: // '\002'
			if(field.b == 8)
			{
				// If findByValue returns null for an unrecognised number, kind stays null, and the
				// check at the end of this method reports it as unset.
				kind = GateType.findByValue(iprot.n());
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 3: // '\003'
			if(field.b == 11)
			{
				chapterId = iprot.q();
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 4: // '\004'
			if(field.b == 11)
			{
				contextId = iprot.q();
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 5: // '\005'
			if(field.b == 2)
			{
				autostart = iprot.k();
				// Only this read path sets the flags. The check in the no-argument a requires both
				// flags before it accepts autostart and isRoot.
				__isset_vector[0] = true;
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 6: // '\006'
			if(field.b == 2)
			{
				isRoot = iprot.k();
				__isset_vector[1] = true;
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 7: // '\007'
			if(field.b == 11)
			{
				title = iprot.q();
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 8: // '\b'
			if(field.b == 11)
			{
				description = iprot.q();
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 9: // '\t'
			if(field.b == 8)
			{
				parentLogic = Switch.findByValue(iprot.n());
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 10: // '\n'
			if(field.b == 15)
			{
				org.apache.a.a.d rewardList = iprot.i();
				// The list is presized to the element count the stream announces. A negative count
				// makes the ArrayList constructor throw IllegalArgumentException before any
				// element is read. Each element is a new MissionReward given the same iprot,
				// matching how b writes each reward with reward.b.
				rewards = new ArrayList<>(rewardList.b);
				for(int index = 0; index < rewardList.b; index++)
				{
					MissionReward reward = new MissionReward();
					reward.a(iprot);
					rewards.add(reward);
				}

			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 11: // '\013'
			if(field.b == 13)
			{
				org.apache.a.a.e costMap = iprot.h();
				// The capacity is twice the announced entry count, so HashMap's default load
				// factor never forces a resize while filling. Example: 5 entries ask for 10,
				// HashMap rounds that to 16, and its threshold of 12 stays above 5. A count above
				// Integer.MAX_VALUE / 2 overflows 2 * c to a negative number, and HashMap's
				// constructor throws.
				cost = new HashMap<>(2 * costMap.c);
				for(int index = 0; index < costMap.c; index++)
				{
					Resource resource = new Resource();
					resource.a(iprot);
					long amount = iprot.o();
					// If two keys are equal under Resource's equals, the later put replaces the
					// earlier one, so cost can end up with fewer entries than the announced count.
					cost.put(resource, new Long(amount));
				}

			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 12: // '\f'
			if(field.b == 13)
			{
				org.apache.a.a.e skipCostMap = iprot.h();
				// skipCost follows the same capacity and duplicate-key rules as cost.
				skipCost = new HashMap<>(2 * skipCostMap.c);
				for(int index = 0; index < skipCostMap.c; index++)
				{
					Resource resource = new Resource();
					resource.a(iprot);
					long amount = iprot.o();
					skipCost.put(resource, new Long(amount));
				}

			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 13: // '\r'
			if(field.b == 11)
			{
				buttonText = iprot.q();
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 14: // '\016'
			if(field.b == 12)
			{
				intro = new IntroOutro();
				intro.a(iprot);
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 15: // '\017'
			if(field.b == 12)
			{
				outro = new IntroOutro();
				outro.a(iprot);
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 16: // '\020'
			if(field.b == 11)
			{
				iconResourceId = iprot.q();
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 17: // '\021'
			if(field.b == 11)
			{
				backgroundResourceId = iprot.q();
			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		case 18: // '\022'
			if(field.b == 15)
			{
				org.apache.a.a.d linkList = iprot.i();
				// sharingLinks holds plain strings read one by one with iprot.q, the same call
				// used for the string fields above.
				sharingLinks = new ArrayList<>(linkList.b);
				for(int index = 0; index < linkList.b; index++)
				{
					String link = iprot.q();
					sharingLinks.add(link);
				}

			} else
			{
				org.apache.a.a.j.a(iprot, field.b);
			}
			break;

		default:
			// A field number outside 1 to 18 gets the same treatment as a code mismatch: it goes
			// to org.apache.a.a.j.a and sets nothing.
			org.apache.a.a.j.a(iprot, field.b);
			break;
		}
	} while(true);
	iprot.f();
	// Validation runs only after every field is read. If it throws, this object keeps the values
	// already read, but the required ones are still missing.
	a();
}
@Override
public final void b(org.apache.a.a.g oprot) throws org.apache.a.h
{
	// Validating first means a Mission missing a required field throws before anything is written
	// to oprot.
	a();
	oprot.a();
	if(id != null)
	{
		oprot.a(ID_FIELD_DESC);
		oprot.a(id);
	}
	if(kind != null)
	{
		oprot.a(KIND_FIELD_DESC);
		oprot.a(kind.value);
	}
	if(chapterId != null)
	{
		oprot.a(CHAPTER_ID_FIELD_DESC);
		oprot.a(chapterId);
	}
	if(contextId != null)
	{
		oprot.a(CONTEXT_ID_FIELD_DESC);
		oprot.a(contextId);
	}
	// autostart and isRoot have no null state, so they are written every time, including when they
	// were never set from a stream.
	oprot.a(AUTOSTART_FIELD_DESC);
	oprot.a(autostart);
	oprot.a(IS_ROOT_FIELD_DESC);
	oprot.a(isRoot);
	if(title != null)
	{
		oprot.a(TITLE_FIELD_DESC);
		oprot.a(title);
	}
	if(description != null && hasDescription())
	{
		oprot.a(DESCRIPTION_FIELD_DESC);
		oprot.a(description);
	}
	if(parentLogic != null)
	{
		oprot.a(PARENT_LOGIC_FIELD_DESC);
		oprot.a(parentLogic.value);
	}
	if(rewards != null)
	{
		oprot.a(REWARDS_FIELD_DESC);
		// The list header carries the element count before the elements, and the reader relies on
		// that count to know how many MissionReward values follow.
		oprot.a(new org.apache.a.a.d((byte)12, rewards.size()));
		for(MissionReward reward : rewards)
			reward.b(oprot);

	}
	if(cost != null)
	{
		oprot.a(COST_FIELD_DESC);
		oprot.a(new org.apache.a.a.e((byte)12, (byte)10, cost.size()));
		// Entries come out in HashMap iteration order, not insertion order, so two equal maps may
		// be written in different byte orders. The reader does not depend on entry order.
		for(Resource resource : cost.keySet())
		{
			resource.b(oprot);
			oprot.a(cost.get(resource));
		}

	}
	if(skipCost != null)
	{
		oprot.a(SKIP_COST_FIELD_DESC);
		oprot.a(new org.apache.a.a.e((byte)12, (byte)10, skipCost.size()));
		for(Resource resource : skipCost.keySet())
		{
			resource.b(oprot);
			oprot.a(skipCost.get(resource));
		}

	}
	if(buttonText != null && hasButtonText())
	{
		oprot.a(BUTTON_TEXT_FIELD_DESC);
		oprot.a(buttonText);
	}
	if(intro != null && hasIntro())
	{
		oprot.a(INTRO_FIELD_DESC);
		intro.b(oprot);
	}
	if(outro != null && hasOutro())
	{
		oprot.a(OUTRO_FIELD_DESC);
		outro.b(oprot);
	}
	if(iconResourceId != null && hasIconResourceId())
	{
		oprot.a(ICON_RESOURCE_ID_FIELD_DESC);
		oprot.a(iconResourceId);
	}
	if(backgroundResourceId != null && hasBackgroundResourceId())
	{
		oprot.a(BACKGROUND_RESOURCE_ID_FIELD_DESC);
		oprot.a(backgroundResourceId);
	}
	if(sharingLinks != null && hasSharingLinks())
	{
		oprot.a(SHARING_LINKS_FIELD_DESC);
		oprot.a(new org.apache.a.a.d((byte)11, sharingLinks.size()));
		for(String link : sharingLinks)
			oprot.a(link);

	}
	oprot.c();
	oprot.b();
}
@Override
public String toString()
{
	// Required fields always appear, with "null" printed for an absent one, while the optional
	// fields appear only when present. toString handles null fields without throwing, which the
	// required-field check depends on when it builds its error messages from a partly filled
	// record.
	StringBuffer sb = new StringBuffer("TMission(");
	sb.append("id:");
	if(id == null)
	{
		sb.append("null");
	} else
	{
		sb.append(id);
	}
	sb.append(", ");
	sb.append("kind:");
	if(kind == null)
	{
		sb.append("null");
	} else
	{
		sb.append(kind);
	}
	sb.append(", ");
	sb.append("chapterId:");
	if(chapterId == null)
	{
		sb.append("null");
	} else
	{
		sb.append(chapterId);
	}
	sb.append(", ");
	sb.append("contextId:");
	if(contextId == null)
	{
		sb.append("null");
	} else
	{
		sb.append(contextId);
	}
	sb.append(", ");
	sb.append("autostart:");
	sb.append(autostart);
	sb.append(", ");
	sb.append("isRoot:");
	sb.append(isRoot);
	sb.append(", ");
	sb.append("title:");
	if(title == null)
	{
		sb.append("null");
	} else
	{
		sb.append(title);
	}
	// An optional field that is absent leaves no label at all. A record with only required fields
	// set ends right after skipCost, as in "..., skipCost:{...})".
	if(hasDescription())
	{
		sb.append(", ");
		sb.append("description:");
		if(description == null)
		{
			sb.append("null");
		} else
		{
			sb.append(description);
		}
	}
	sb.append(", ");
	sb.append("parentLogic:");
	if(parentLogic == null)
	{
		sb.append("null");
	} else
	{
		sb.append(parentLogic);
	}
	sb.append(", ");
	sb.append("rewards:");
	if(rewards == null)
	{
		sb.append("null");
	} else
	{
		sb.append(rewards);
	}
	sb.append(", ");
	sb.append("cost:");
	if(cost == null)
	{
		sb.append("null");
	} else
	{
		sb.append(cost);
	}
	sb.append(", ");
	sb.append("skipCost:");
	if(skipCost == null)
	{
		sb.append("null");
	} else
	{
		sb.append(skipCost);
	}
	if(hasButtonText())
	{
		sb.append(", ");
		sb.append("buttonText:");
		if(buttonText == null)
		{
			sb.append("null");
		} else
		{
			sb.append(buttonText);
		}
	}
	if(hasIntro())
	{
		sb.append(", ");
		sb.append("intro:");
		if(intro == null)
		{
			sb.append("null");
		} else
		{
			sb.append(intro);
		}
	}
	if(hasOutro())
	{
		sb.append(", ");
		sb.append("outro:");
		if(outro == null)
		{
			sb.append("null");
		} else
		{
			sb.append(outro);
		}
	}
	if(hasIconResourceId())
	{
		sb.append(", ");
		sb.append("iconResourceId:");
		if(iconResourceId == null)
		{
			sb.append("null");
		} else
		{
			sb.append(iconResourceId);
		}
	}
	if(hasBackgroundResourceId())
	{
		sb.append(", ");
		sb.append("backgroundResourceId:");
		if(backgroundResourceId == null)
		{
			sb.append("null");
		} else
		{
			sb.append(backgroundResourceId);
		}
	}
	if(hasSharingLinks())
	{
		sb.append(", ");
		sb.append("sharingLinks:");
		if(sharingLinks == null)
		{
			sb.append("null");
		} else
		{
			sb.append(sharingLinks);
		}
	}
	sb.append(")");
	return sb.toString();
}
@Override
public final void a() throws org.apache.a.a.h
{
	// The checks run in field-number order and stop at the first missing field. The thrown message
	// names that field and appends toString of the whole record, so later gaps can be seen from
	// the printed nulls.
	if(!hasId())
		throw new org.apache.a.a.h((new StringBuilder("Required field 'id' is unset! Struct:")).append(toString()).toString(), (byte)0);
	a(id, "id");
	if(!hasKind())
		throw new org.apache.a.a.h((new StringBuilder("Required field 'kind' is unset! Struct:")).append(toString()).toString(), (byte)0);
	a(kind, "kind");
	if(!hasChapterId())
		throw new org.apache.a.a.h((new StringBuilder("Required field 'chapterId' is unset! Struct:")).append(toString()).toString(), (byte)0);
	a(chapterId, "chapterId");
	if(!hasContextId())
		throw new org.apache.a.a.h((new StringBuilder("Required field 'contextId' is unset! Struct:")).append(toString()).toString(), (byte)0);
	a(contextId, "contextId");
	// The booleans are checked through their isset flags rather than their values, because false
	// is also the default.
	if(!__isset_vector[0])
		throw new org.apache.a.a.h((new StringBuilder("Required field 'autostart' is unset! Struct:")).append(toString()).toString(), (byte)0);
	a(Boolean.valueOf(autostart), "autostart");
	if(!__isset_vector[1])
		throw new org.apache.a.a.h((new StringBuilder("Required field 'isRoot' is unset! Struct:")).append(toString()).toString(), (byte)0);
	a(Boolean.valueOf(isRoot), "isRoot");
	if(!hasTitle())
		throw new org.apache.a.a.h((new StringBuilder("Required field 'title' is unset! Struct:")).append(toString()).toString(), (byte)0);
	a(title, "title");
	if(!hasParentLogic())
		throw new org.apache.a.a.h((new StringBuilder("Required field 'parentLogic' is unset! Struct:")).append(toString()).toString(), (byte)0);
	a(parentLogic, "parentLogic");
	if(!hasRewards())
		throw new org.apache.a.a.h((new StringBuilder("Required field 'rewards' is unset! Struct:")).append(toString()).toString(), (byte)0);
	a(rewards, "rewards");
	if(!hasCost())
		throw new org.apache.a.a.h((new StringBuilder("Required field 'cost' is unset! Struct:")).append(toString()).toString(), (byte)0);
	a(cost, "cost");
	if(!hasSkipCost())
		throw new org.apache.a.a.h((new StringBuilder("Required field 'skipCost' is unset! Struct:")).append(toString()).toString(), (byte)0);
	a(skipCost, "skipCost");
	// The two-argument a is called a second time here for rewards, cost and skipCost. It is called
	// for intro, outro and sharingLinks only when they are non-null, so absent optional fields are
	// never passed to it.
	if(rewards != null)
		a(rewards, "rewards");
	if(cost != null)
		a(cost, "cost");
	if(skipCost != null)
		a(skipCost, "skipCost");
	if(intro != null)
		a(intro, "intro");
	if(outro != null)
		a(outro, "outro");
	if(sharingLinks != null)
		a(sharingLinks, "sharingLinks");
}

}
