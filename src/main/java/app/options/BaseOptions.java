package app.options;

import base.AudioRecorder;

public class BaseOptions<T> extends AudioRecorder<T> {
	public BaseOptions(T value) {
		super(value);
	}

	/**
	 * Passes no value up to AudioRecorder; Options.Builder builds instances through this path.
	 */
	public BaseOptions() {}
}
