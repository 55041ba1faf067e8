/*
 * Turns an inflated layout's root view into its generated binding object, and turns a layout tag
 * back into a layout resource id. getDataBinder first maps the resource id through layoutIds to a
 * local number from 1 to 22. It then switches on that number, checks the root view's tag against
 * the expected literal and constructs the matching binding class. getLayoutId answers the reverse
 * question through LayoutTagMap.layoutTags. Both tables are static and filled once in static
 * initializers, and the methods here only read them, while collectDependencies lists three further
 * mappers from other modules.
 */
package me.app.automation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.report.ActionEditorBinding;
import app.core.ActTaskRuleBinding;
import app.core.ActDirMgnBinding;
import app.core.ActDirRuleBinding;
import app.core.ActIgnEditBinding;
import app.core.ActIgnMngrBinding;
import app.core.ActSubscribeBinding;
import app.core.ActTaskMngrBinding;
import app.core.ActTasksBinding;
import app.core.FrgIgnEditBinding;
import app.core.FrgSimpleEditBinding;
import app.core.FrgTaskHomeBinding;
import app.core.RvIvActNameBinding;
import app.core.RvIvAppBinding;
import app.core.RvIvBaJieRulesBinding;
import app.core.RvIvBaJieStepsBinding;
import app.core.RvIvBaJieTaskAppBinding;
import app.core.RvIvLocalAppBinding;
import app.core.RvIvReplaceRulesBinding;
import app.core.RvIvRuleTitleBinding;
import app.core.RvIvSubscribeAppBinding;
import app.core.RvIvSubscribeInfoBinding;

/**
 * Resolves a layout resource id to its binding class by checking the "layout/<name>_0" tag on the
 * root view. Each layout must appear in layoutIds, in the switch of getDataBinder and in LayoutTagMap, or its
 * binding is never created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	  // Mappers of the modules this one depends on
	  @Override
	  public final List<DataBinderMapper> collectDependencies() {
		// The capacity of 3 matches the three mappers added below, so the list never grows, and
		// the mappers appear in the order they are added.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
		// Each call builds new mapper instances, so repeated calls return distinct lists.
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.dahuo.sunflower.uniqueadapter.library.DataBinderMapperImpl());
		result.add(new me.app.skip.DataBinderMapperImpl());
		return result;
	  }

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not handled here; a layout given the local number 0 could never be
   * bound.
   */
  private static final int LAYOUT_ACTDIRMGN = 1;
  private static final int LAYOUT_ACTDIRRULE = 2;
  private static final int LAYOUT_ACTIGNEDIT = 3;
  private static final int LAYOUT_ACTIGNMNGR = 4;
  private static final int LAYOUT_ACTSUBSCRIBE = 5;
  private static final int LAYOUT_ACTTASKMNGR = 6;
  private static final int LAYOUT_ACTTASKRULE = 7;
  /**
   * The constant name and the layout name differ here: this number belongs to act_task_rule_edit
   * and yields an ActionEditorBinding.
   */
  private static final int LAYOUT_ACTACTIONEDITOR = 8;
  private static final int LAYOUT_ACTTASKS = 9;
  private static final int LAYOUT_FRGIGNEDIT = 10;
  private static final int LAYOUT_FRGSIMPLEEDIT = 11;
  private static final int LAYOUT_FRGTASKHOME = 12;
  private static final int LAYOUT_RVIVACTNAME = 13;
  private static final int LAYOUT_RVIVAPP = 14;
  private static final int LAYOUT_RVIVBAJIERULES = 15;
  private static final int LAYOUT_RVIVBAJIESTEPS = 16;
  private static final int LAYOUT_RVIVBAJIETASKAPP = 17;
  private static final int LAYOUT_RVIVLOCALAPP = 18;
  private static final int LAYOUT_RVIVREPLACERULES = 19;
  private static final int LAYOUT_RVIVRULETITLE = 20;
  private static final int LAYOUT_RVIVSUBSCRIBEAPP = 21;
  /**
   * A new layout takes the next free number, 23; reusing a number would send two resource ids into
   * the same switch case.
   */
  private static final int LAYOUT_RVIVSUBSCRIBEINFO = 22;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the capacity of 22
   * equals the number of put calls below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(22);

  static {
    // Runs once when the class is initialized, so the table is full before any getDataBinder call
    // can read it.
    layoutIds.put(R.layout.act_dir_mgn, LAYOUT_ACTDIRMGN);
    layoutIds.put(R.layout.act_dir_rule, LAYOUT_ACTDIRRULE);
    layoutIds.put(R.layout.act_ign_edit, LAYOUT_ACTIGNEDIT);
    layoutIds.put(R.layout.act_ign_mngr, LAYOUT_ACTIGNMNGR);
    layoutIds.put(R.layout.act_subscribe, LAYOUT_ACTSUBSCRIBE);
    layoutIds.put(R.layout.act_task_mngr, LAYOUT_ACTTASKMNGR);
    layoutIds.put(R.layout.act_task_rule, LAYOUT_ACTTASKRULE);
    // act_task_rule_edit maps to 8, the ActionEditorBinding case, not to the neighbouring
    // act_task_rule number 7.
    layoutIds.put(R.layout.act_task_rule_edit, LAYOUT_ACTACTIONEDITOR);
    layoutIds.put(R.layout.act_tasks, LAYOUT_ACTTASKS);
    layoutIds.put(R.layout.frg_ign_edit, LAYOUT_FRGIGNEDIT);
    layoutIds.put(R.layout.frg_simple_edit, LAYOUT_FRGSIMPLEEDIT);
    layoutIds.put(R.layout.frg_task_home, LAYOUT_FRGTASKHOME);
    layoutIds.put(R.layout.rv_iv_act_name, LAYOUT_RVIVACTNAME);
    layoutIds.put(R.layout.rv_iv_app, LAYOUT_RVIVAPP);
    layoutIds.put(R.layout.rv_iv_ba_jie_rules, LAYOUT_RVIVBAJIERULES);
    layoutIds.put(R.layout.rv_iv_ba_jie_steps, LAYOUT_RVIVBAJIESTEPS);
    layoutIds.put(R.layout.rv_iv_ba_jie_task_app, LAYOUT_RVIVBAJIETASKAPP);
    layoutIds.put(R.layout.rv_iv_local_app, LAYOUT_RVIVLOCALAPP);
    layoutIds.put(R.layout.rv_iv_replace_rules, LAYOUT_RVIVREPLACERULES);
    layoutIds.put(R.layout.rv_iv_rule_title, LAYOUT_RVIVRULETITLE);
    layoutIds.put(R.layout.rv_iv_subscribe_app, LAYOUT_RVIVSUBSCRIBEAPP);
    layoutIds.put(R.layout.rv_iv_subscribe_info, LAYOUT_RVIVSUBSCRIBEINFO);
  }

  // Creates the binding for a single-root layout, checking the root view's tag
  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // For example, R.layout.act_tasks yields 9, while a resource id that is not in the table
    // yields 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only layouts from layoutIds go further; any other id skips the tag check and falls straight
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag fails here with a RuntimeException instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is reached only with a local number from 1 to 22, and every one of those
      // numbers has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTDIRMGN: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // another layout name or suffix, simply fails the check.
          if("layout/act_dir_mgn_0".equals(tag)) {
            return new ActDirMgnBinding(view);
          }
          // A wrong tag on a known layout throws rather than returning null, and the message
          // reports the tag the view actually had.
          throw new IllegalArgumentException("The tag for act_dir_mgn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDIRRULE: {
          if("layout/act_dir_rule_0".equals(tag)) {
            return new ActDirRuleBinding(view);
          }
          throw new IllegalArgumentException("The tag for act_dir_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIGNEDIT: {
          if("layout/act_ign_edit_0".equals(tag)) {
            return new ActIgnEditBinding(view);
          }
          throw new IllegalArgumentException("The tag for act_ign_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIGNMNGR: {
          if("layout/act_ign_mngr_0".equals(tag)) {
            return new ActIgnMngrBinding(view);
          }
          throw new IllegalArgumentException("The tag for act_ign_mngr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSUBSCRIBE: {
          if("layout/act_subscribe_0".equals(tag)) {
            return new ActSubscribeBinding(view);
          }
          throw new IllegalArgumentException("The tag for act_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTASKMNGR: {
          if("layout/act_task_mngr_0".equals(tag)) {
            return new ActTaskMngrBinding(view);
          }
          throw new IllegalArgumentException("The tag for act_task_mngr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTASKRULE: {
          if("layout/act_task_rule_0".equals(tag)) {
            return new ActTaskRuleBinding(view);
          }
          throw new IllegalArgumentException("The tag for act_task_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTACTIONEDITOR: {
          // The expected tag follows the layout file name act_task_rule_edit, not the constant
          // name.
          if("layout/act_task_rule_edit_0".equals(tag)) {
            return new ActionEditorBinding(view);
          }
          throw new IllegalArgumentException("The tag for act_task_rule_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTASKS: {
          if("layout/act_tasks_0".equals(tag)) {
            return new ActTasksBinding(view);
          }
          throw new IllegalArgumentException("The tag for act_tasks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGIGNEDIT: {
          if("layout/frg_ign_edit_0".equals(tag)) {
            return new FrgIgnEditBinding(view);
          }
          throw new IllegalArgumentException("The tag for frg_ign_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSIMPLEEDIT: {
          if("layout/frg_simple_edit_0".equals(tag)) {
            return new FrgSimpleEditBinding(view);
          }
          throw new IllegalArgumentException("The tag for frg_simple_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGTASKHOME: {
          if("layout/frg_task_home_0".equals(tag)) {
            return new FrgTaskHomeBinding(view);
          }
          throw new IllegalArgumentException("The tag for frg_task_home is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIVACTNAME: {
          if("layout/rv_iv_act_name_0".equals(tag)) {
            return new RvIvActNameBinding(view);
          }
          throw new IllegalArgumentException("The tag for rv_iv_act_name is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIVAPP: {
          if("layout/rv_iv_app_0".equals(tag)) {
            return new RvIvAppBinding(view);
          }
          throw new IllegalArgumentException("The tag for rv_iv_app is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIVBAJIERULES: {
          if("layout/rv_iv_ba_jie_rules_0".equals(tag)) {
            return new RvIvBaJieRulesBinding(view);
          }
          throw new IllegalArgumentException("The tag for rv_iv_ba_jie_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIVBAJIESTEPS: {
          if("layout/rv_iv_ba_jie_steps_0".equals(tag)) {
            return new RvIvBaJieStepsBinding(view);
          }
          throw new IllegalArgumentException("The tag for rv_iv_ba_jie_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIVBAJIETASKAPP: {
          // Each case pairs one tag literal with one binding class; copying a case without
          // changing both would bind the wrong class or reject valid views.
          if("layout/rv_iv_ba_jie_task_app_0".equals(tag)) {
            return new RvIvBaJieTaskAppBinding(view);
          }
          throw new IllegalArgumentException("The tag for rv_iv_ba_jie_task_app is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIVLOCALAPP: {
          if("layout/rv_iv_local_app_0".equals(tag)) {
            return new RvIvLocalAppBinding(view);
          }
          throw new IllegalArgumentException("The tag for rv_iv_local_app is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIVREPLACERULES: {
          if("layout/rv_iv_replace_rules_0".equals(tag)) {
            return new RvIvReplaceRulesBinding(view);
          }
          throw new IllegalArgumentException("The tag for rv_iv_replace_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIVRULETITLE: {
          if("layout/rv_iv_rule_title_0".equals(tag)) {
            return new RvIvRuleTitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for rv_iv_rule_title is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIVSUBSCRIBEAPP: {
          if("layout/rv_iv_subscribe_app_0".equals(tag)) {
            return new RvIvSubscribeAppBinding(view);
          }
          throw new IllegalArgumentException("The tag for rv_iv_subscribe_app is invalid. Received: " + tag);
        }
        case  LAYOUT_RVIVSUBSCRIBEINFO: {
          if("layout/rv_iv_subscribe_info_0".equals(tag)) {
            return new RvIvSubscribeInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for rv_iv_subscribe_info is invalid. Received: " + tag);
        }
      }
    }
    // Every case above returns or throws, so this is reached only when the local number was 0.
    return null;
  }

  // Multi-root layouts: none are bound here, only the tag is checked
  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // The length check comes first so that views[0] below cannot go out of bounds; an empty array
    // yields null for any layoutId.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; tags on the other views are ignored.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view also ends at null,
      // while one with an untagged first view still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  // Layout id for a layout tag, 0 when the tag is unknown
  @Override
  public final int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    // Unboxing happens only for a found entry; for example "layout/act_tasks_0" gives
    // R.layout.act_tasks, and "layout/other_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse of the tag checks in getDataBinder. Keys must equal those literals exactly, or getLayoutId reports 0 for a
   * valid layout.
   */
  public static final class LayoutTagMap {

    /**
     * With the default load factor of 0.75, an initial capacity of 22 becomes a table of 32
     * buckets with a threshold of 24, so the 22 entries below fit without a resize.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(22);

    static {
      // Values are R.layout resource ids, not the local numbers 1 to 22 from layoutIds, so
      // getLayoutId hands back an id that getDataBinder can take directly.
      layoutTags.put("layout/act_dir_mgn_0", R.layout.act_dir_mgn);
      layoutTags.put("layout/act_dir_rule_0", R.layout.act_dir_rule);
      layoutTags.put("layout/act_ign_edit_0", R.layout.act_ign_edit);
      layoutTags.put("layout/act_ign_mngr_0", R.layout.act_ign_mngr);
      layoutTags.put("layout/act_subscribe_0", R.layout.act_subscribe);
      layoutTags.put("layout/act_task_mngr_0", R.layout.act_task_mngr);
      layoutTags.put("layout/act_task_rule_0", R.layout.act_task_rule);
      // This key is the tag that the LAYOUT_ACTACTIONEDITOR case checks for.
      layoutTags.put("layout/act_task_rule_edit_0", R.layout.act_task_rule_edit);
      layoutTags.put("layout/act_tasks_0", R.layout.act_tasks);
      layoutTags.put("layout/frg_ign_edit_0", R.layout.frg_ign_edit);
      layoutTags.put("layout/frg_simple_edit_0", R.layout.frg_simple_edit);
      layoutTags.put("layout/frg_task_home_0", R.layout.frg_task_home);
      layoutTags.put("layout/rv_iv_act_name_0", R.layout.rv_iv_act_name);
      layoutTags.put("layout/rv_iv_app_0", R.layout.rv_iv_app);
      layoutTags.put("layout/rv_iv_ba_jie_rules_0", R.layout.rv_iv_ba_jie_rules);
      layoutTags.put("layout/rv_iv_ba_jie_steps_0", R.layout.rv_iv_ba_jie_steps);
      layoutTags.put("layout/rv_iv_ba_jie_task_app_0", R.layout.rv_iv_ba_jie_task_app);
      layoutTags.put("layout/rv_iv_local_app_0", R.layout.rv_iv_local_app);
      layoutTags.put("layout/rv_iv_replace_rules_0", R.layout.rv_iv_replace_rules);
      layoutTags.put("layout/rv_iv_rule_title_0", R.layout.rv_iv_rule_title);
      layoutTags.put("layout/rv_iv_subscribe_app_0", R.layout.rv_iv_subscribe_app);
      // A duplicate key here would silently replace the earlier entry, since HashMap.put keeps
      // only the last value for a key.
      layoutTags.put("layout/rv_iv_subscribe_info_0", R.layout.rv_iv_subscribe_info);
    }
  }
}
