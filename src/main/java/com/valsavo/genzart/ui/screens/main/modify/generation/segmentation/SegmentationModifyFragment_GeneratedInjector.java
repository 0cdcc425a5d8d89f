/*
 * Declares one injection entry point that takes a SegmentationModifyFragment instance.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.segmentation;

public interface SegmentationModifyFragment_GeneratedInjector {
  void injectSegmentationModifyFragment(SegmentationModifyFragment segmentationModifyFragment);
}
