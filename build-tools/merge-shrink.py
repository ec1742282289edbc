# git merge driver for excluded-sources.txt (a list that only shrinks): keep the lines that both
# sides still hold, in our order.  git config merge.shrink.driver "python3 build-tools/merge-shrink.py %A %B"
import sys
ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:3])
keep = set(theirs)
open(sys.argv[1], "w").write("".join(l + "\n" for l in ours if l in keep))
