package base;

/**
 * Holds an option's value and the fallback read while no value is set.
 */
public class OptionValue<T> {
	public T value;
	public T fallback;
	public boolean enabled;

	public OptionValue(T value) {
		this.value = value;
	}

	public OptionValue() {}

	public void setValue(T value) {
		this.value = value;
	}

	public void setFallback(T value) {
		this.fallback = value;
	}

	public T getValue() {
		return value != null ? value : fallback;
	}
}
