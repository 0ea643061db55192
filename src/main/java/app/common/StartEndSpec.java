package app.common;

public final class StartEndSpec {
	public int left;
	public int right;
	public boolean isRtl;
	public int marginLeft;
	public int marginRight;
	public boolean hasExplicit;
	public int start;
	public int end;

	// Integer.MIN_VALUE marks an unset side
	public final void setStartEnd(int first, int second) {
		this.left = first;
		this.right = second;
		this.hasExplicit = true;
		// In RTL the first value becomes end and the second start, while left and right keep the
		// values unmapped.
		if (this.isRtl) {
			if (second != 0x80000000) {
				this.start = second;
			}

			if (first != 0x80000000) {
				this.end = first;
			}
		}
		else {
			if (first != 0x80000000) {
				this.start = first;
			}

			if (second != 0x80000000) {
				this.end = second;
			}
		}
	}
}
