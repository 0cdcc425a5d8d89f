/*
 * Supplies AndroidAudioRecorder instances that depend on a FilesService: get resolves the
 * FilesService from its provider and hands it to newInstance, which calls the recorder's
 * constructor.
 */
package com.valsavo.genzart.service.audio;

import com.valsavo.genzart.service.files.FilesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidAudioRecorder_Factory implements Factory<AndroidAudioRecorder> {
  private final Provider<FilesService> filesServiceProvider;

  public AndroidAudioRecorder_Factory(Provider<FilesService> filesServiceProvider) {
    this.filesServiceProvider = filesServiceProvider;
  }

  @Override
  public AndroidAudioRecorder get() {
    // No recorder is cached, so two calls give two separate recorders.
    return newInstance(filesServiceProvider.get());
  }

  public static AndroidAudioRecorder_Factory create(Provider<FilesService> filesServiceProvider) {
    return new AndroidAudioRecorder_Factory(filesServiceProvider);
  }

  public static AndroidAudioRecorder newInstance(FilesService filesService) {
    return new AndroidAudioRecorder(filesService);
  }
}
