/*
 * Holds a composite's items in one list per kind and collects, for one asset kind at a time, the
 * distinct names those items use, descending into nested composites. Each public getter passes a
 * kind code to collect, which fills a LinkedHashSet through gather and turns it into an array. The
 * set drops duplicates and keeps first-seen order.
 */
package com.telrilin.overlap2d.model;

import com.badlogic.gdx.utils.a_2;

import java.util.LinkedHashSet;
import java.util.Set;

/** The items of a composite, one list per kind, and the assets they need (nested composites included). */
public class CompositeVO {
    public a_2<SimpleImageVO> sImages = new a_2<>();
    public a_2<Image9patchVO> sImage9patchs = new a_2<>();
    public a_2<LabelVO> sLabels = new a_2<>();
    public a_2<CompositeItemVO> sComposites = new a_2<>();
    public a_2<ParticleEffectVO> sParticleEffects = new a_2<>();
    public a_2<SpineVO> sSpineAnimations = new a_2<>();
    public a_2<SpineVO> sSpriteAnimations = new a_2<>();
    public a_2<MainItemVO> sLights = new a_2<>();
    public a_2<MainItemVO> sSelectBoxes = new a_2<>();
    public a_2<MainItemVO> sSpriterAnimations = new a_2<>();
    public a_2<MainItemVO> sTextBox = new a_2<>();

    /** Atlas names: the part before '>' of every image and nine-patch name. */
    public String[] getRecursiveAtlasList() { return collect(0, new LinkedHashSet<>()); }

    public String[] getRecursiveParticleEffectsList() { return collect(1, new LinkedHashSet<>()); }

    public String[] getRecursiveSpineAnimationList() { return collect(2, new LinkedHashSet<>()); }

    public String[] getRecursiveSpriteAnimationList() { return collect(3, new LinkedHashSet<>()); }

    public String[] getRecursiveShaderList() { return collect(4, new LinkedHashSet<>()); }

    private String[] collect(int kind, Set<String> out) {
        gather(kind, out);
        return out.toArray(new String[0]);
    }

    /**
     * Adds this composite's own names first, then recurses into each nested composite in list
     * order, so a parent's names come before its children's; a null nested composite is skipped.
     */
    private void gather(int kind, Set<String> out) {
        switch (kind) {
            case 0:
                for (SimpleImageVO item : sImages) addAtlas(item.imageName, out);
                for (Image9patchVO item : sImage9patchs) addAtlas(item.imageName, out);
                break;
            case 1:
                for (ParticleEffectVO item : sParticleEffects) add(item.particleName, out);
                break;
            case 2:
                for (SpineVO item : sSpineAnimations) add(item.animationName, out);
                break;
            case 3:
                for (SpineVO item : sSpriteAnimations) add(item.animationName, out);
                break;
            // Kind 4 and any other code collect shader names, and only from the seven lists named
            // here.
            default:
                for (a_2<? extends MainItemVO> list : new a_2[]{sImages, sImage9patchs, sLabels, sComposites, sParticleEffects, sSpineAnimations, sSpriteAnimations}) {
                    for (MainItemVO item : list) add(item.shaderName, out);
                }
        }
        for (CompositeItemVO item : sComposites) {
            if (item.composite != null) item.composite.gather(kind, out);
        }
    }

    private static void addAtlas(String imageName, Set<String> out) {
        // "ui>button" gives "ui"; a name with no '>', a name that starts with '>' (index 0), or a
        // null name adds nothing.
        int index = imageName == null ? -1 : imageName.indexOf('>');
        if (index > 0) out.add(imageName.substring(0, index));
    }

    private static void add(String name, Set<String> out) {
        // Null and empty names are skipped, so they never reach the set.
        if (name != null && !name.isEmpty()) out.add(name);
    }
}
